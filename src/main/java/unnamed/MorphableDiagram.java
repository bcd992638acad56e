/*
 * Diagram whose figures hold their shapes as MorphingShape so they can animate between frames. The
 * constructor copies the base figures with wrapped shapes; updateMorphTargets adds another
 * diagram's shapes as frames, matched by metadata id; advance and setTime then move all shapes
 * together. getFigureCount and getFigure are overridden so callers see these copies.
 */
package unnamed;

import org.newdawn.slick.svg.Diagram;
import org.newdawn.slick.svg.Figure;

import java.util.ArrayList;

public class MorphableDiagram extends Diagram
{
	/**
	 * Every element is a Figure whose shape is a MorphingShape; the casts below rely on that.
	 */
	private ArrayList figures;
	
	public MorphableDiagram(Diagram base)
	{
		super(base.getWidth(), base.getHeight());
		figures = new ArrayList();
		
		for(int i = 0; i < base.getFigureCount(); i++)
		{
			Figure f = base.getFigure(i);
			// Style data and transform are shared with the base figure; only the shape is wrapped.
			Figure copy = new Figure(f.getType(), new MorphingShape(f.getShape()), f.getData(), f.getTransform());
			figures.add(copy);
		}
	}
	
	public void updateMorphTargets(Diagram newDiag)
	{
		// Counts must match, yet a figure whose id matches none is skipped without error, and with
		// duplicate ids only the first match gets the frame.
		if(newDiag.getFigureCount() != figures.size())
			throw new RuntimeException("Mismatched diagrams, missing ids");
		//foreach figure in newDiag
		for(int i = 0; i < newDiag.getFigureCount(); i++)
		{
			Figure n = newDiag.getFigure(i);
			String id = n.getData().getMetaData();
			
			//find matching figure with same id
			for(int k = 0; k < figures.size(); k++)
			{
				Figure r = (Figure)figures.get(k);
				
				//if they have same id, then add as morph target
				if(r.getData().getMetaData().equals(id))
				{
					MorphingShape m = (MorphingShape)r.getShape();
					m.addFrame(n.getShape());
					break;
				}
			}
		}
	}
	
	/**
	 * Replaces each figure's current shape with the same-id shape from newDiag; figures with no
	 * match keep theirs, and no count check is made.
	 */
	public void updateBaseShapes(Diagram newDiag)
	{
		//foreach base shape
		for(int i = 0; i < figures.size(); i++)
		{
			Figure r = (Figure)figures.get(i);
			
			//find matching new target shape
			for(int k = 0; k < newDiag.getFigureCount(); k++)
			{
				Figure n = newDiag.getFigure(k);
				if(n.getData().getMetaData().equals(r.getData().getMetaData()))
				{
					MorphingShape m = (MorphingShape)r.getShape();
					m.setCurrent(n.getShape());
					break;
				}
			}
		}
	}

	public void advance(float delta)
	{
		for(int i = 0; i < figures.size(); i++)
		{
			Figure f = (Figure)figures.get(i);
			MorphingShape m = (MorphingShape)f.getShape();
			
			m.advance(delta);
		}
	}

	public void setTime(float t)
	{
		for(int i = 0; i < figures.size(); i++)
		{
			Figure f = (Figure)figures.get(i);
			MorphingShape m = (MorphingShape)f.getShape();
			
			m.evaluate(t);
		}
	}
	
	@Override
	public int getFigureCount() {
		return figures.size();
	}
	
	@Override
	public Figure getFigure(int i) {
		return (Figure) figures.get(i);
	}
}
