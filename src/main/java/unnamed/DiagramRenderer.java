package unnamed;

public class DiagramRenderer
{
	protected static GlWrapper gl;

	/**
	 * The renderer is fetched once when the class loads and shared by all instances.
	 */
	static
	{
		gl = RendererManager.getRenderer();
	}

	public Diagram diagram;
	public int displayList = -1;

	public DiagramRenderer(Diagram diag)
	{
		diagram = diag;
	}

	public void render(Graphics2 g)
	{
		// Figures are compiled into a display list on the first render only. Later changes to the
		// diagram are not drawn.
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
		for (int i = 0; i < masque.size(); i++)
		{
			// 1 case fill (color, pattern, gradient)
			Figure f = masque.getFigure(i);

			if (f.getData().hasFill())
			{
				// A plain fill colour is filled and then outlined in the same colour.
				if (f.getData().hasAttribute("fill"))
				{
					// fill the object with its fill color
					g.setColor(f.getData().getColorAttribute("fill"));
					g.fillShape(masque.getFigure(i).getShape());

					g.setOutlineMode(true);
					g.drawShape(masque.getFigure(i).getShape());
					g.setOutlineMode(false);
				}

				// The fill attribute string doubles as the key for looking up patterns and
				// gradients.
				String key = f.getData().getStringAttribute("fill");

				if (masque.getPattern(key) != null)
				{
					System.out.println("PATTERN");
				}

				if (masque.getGradient(key) != null)
				{
					ColorGradient g2 = masque.getGradient(key);
					Shape shape = masque.getFigure(i).getShape();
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

					// White is bound first so the gradient texture is drawn untinted.
					Color2.WHITE.bind();
					ShapeFiller.fill(shape, g2.getTexture(), fg);
				}
			}
			if (f.getData().hasStroke())
			{
				// 2 case stroke
				if (f.getData().hasAttribute("stroke"))
				{
					g.setColor(f.getData().getColorAttribute("stroke"));
					g.setLineWidth(f.getData().getFloatAttribute("stroke-width"));

					g.setOutlineMode(true);
					g.drawShape(masque.getFigure(i).getShape());
					g.setOutlineMode(false);

					g.finish();
				}
			}

		}
	}
}
