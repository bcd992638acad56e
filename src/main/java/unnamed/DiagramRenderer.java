/*
 * Draws an SVG diagram through the shared GL wrapper. The first render records all figures into a
 * display list and later calls only replay it, so changes made to the diagram after that first
 * call are not drawn. renderFigures walks each figure, filling with a flat colour or a gradient,
 * then drawing a coloured stroke outline.
 */
package unnamed;

import org.newdawn.slick.geom.Shape;
import org.newdawn.slick.svg.Diagram;
import org.newdawn.slick.svg.Figure;
import org.newdawn.slick.svg.Gradient;

public class DiagramRenderer
{
	/**
	 * Set once when the class loads, from RendererManager, and shared by every instance.
	 */
	protected static GlWrapper gl;

	static
	{
		gl = RendererManager.getRenderer();
	}

	public Diagram diagram;
	/**
	 * -1 means nothing recorded yet; the first render replaces it with a generated list id.
	 */
	public int displayList = -1;

	public DiagramRenderer(Diagram diag)
	{
		diagram = diag;
	}

	public void render(Graphics2 g)
	{
		// Only the first call records, so the Graphics2 passed on later calls does not change what
		// is drawn.
		if (displayList == -1)
		{
			displayList = gl.genLists(1);
			gl.newList(displayList, gl.GL_COMPILE);
			renderFigures(g, diagram);
			gl.endList();
		}

		gl.callList(displayList);
		RenderUtil.finish();
	}

	public static void renderFigures(Graphics2 g, Diagram masque)
	{
		// For each object
		for (int i = 0; i < masque.getFigureCount(); i++)
		{
			// 1 case fill (color, pattern, gradient)
			Figure f = masque.getFigure(i);

			if (f.getData().isFilled())
			{
				if (f.getData().isColor("fill"))
				{
					// fill the object with its fill color
					g.setColor(f.getData().getAsColor("fill"));
					g.fillShape(masque.getFigure(i).getShape());

					// The flat fill is outlined in the same colour, then outline mode is switched
					// back off.
					g.setOutlineMode(true);
					g.drawShape(masque.getFigure(i).getShape());
					g.setOutlineMode(false);
				}

				// A fill may also name a pattern or gradient by key; a pattern is only reported on
				// the console, a gradient is drawn.
				String key = f.getData().getAsReference("fill");

				if (masque.getPatternDef(key) != null)
				{
					System.out.println("PATTERN");
				}

				if (masque.getGradient(key) != null)
				{
					Gradient g2 = masque.getGradient(key);
					Shape shape = masque.getFigure(i).getShape();
					// Radial gradients go through GradientShapeMapper and the rest through
					// LinearGradientContext, both given the figure's transform.
					PaintContext fg = null;

					// render gradient here
					if (g2.isRadial())
					{
						fg = new GradientShapeMapper(shape, masque.getFigure(i).getTransform(), g2);
					}
					else
					{
						fg = new LinearGradientContext(shape, masque.getFigure(i).getTransform(), g2);
					}

					Color2.WHITE.bind();
					ShapeFiller.fill(shape, g2.getImage(), fg);
				}
			}
			if (f.getData().isStroked())
			{
				// 2 case stroke
				if (f.getData().isColor("stroke"))
				{
					g.setColor(f.getData().getAsColor("stroke"));
					// Line width is read from the figure's stroke-width value.
					g.setLineWidth(f.getData().getAsFloat("stroke-width"));

					g.setOutlineMode(true);
					g.drawShape(masque.getFigure(i).getShape());
					g.setOutlineMode(false);

					g.finish();
				}
			}

		}
	}
}
