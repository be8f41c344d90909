/*
 * A panel that creates a generated 10x10 map and, on each paint, fills its background, lets the
 * map draw its tiles, then overlays black lines along the tile boundaries, offset by the map's
 * position and spaced by Map.TILE_W and TILE_H.
 */
package fr.bridemex;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;

public class Panel extends JPanel
{
	public Map lab;
	public int mx = 0;
	public int my = 0;
	
	public Color c = new Color(89,47,47);
	
	Panel()
	{
		lab = new Map(10, 10, true);
	}

	@Override
	public void paintComponent(Graphics g)
	{
		//Sol
		g.setColor(c);
		g.fillRect(0,0, getWidth(), getHeight());
		
		g.setFont(new Font("Gentium",Font.PLAIN, 25));
		
		lab.draw(g);
		
		for(int v = 0; v < lab.getWidth() ; v++)
		{
			g.setColor(Color.black);
			g.drawLine(lab.getX() + v * Map.TILE_W, lab.getY(), lab.getX() + v * Map.TILE_W, lab.getHeight() * Map.TILE_H + lab.getY());
		}
		
		for(int h = 0; h < lab.getHeight() ; h++)
		{
			g.setColor(Color.black);
			g.drawLine(lab.getX(), lab.getY() + h * Map.TILE_H, lab.getWidth() * Map.TILE_W + lab.getX(), lab.getY() + h * Map.TILE_H);
		}
	}
	
}
