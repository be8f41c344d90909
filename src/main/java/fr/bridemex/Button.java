/*
 * A Swing button that paints itself as a flat red box with its label centred in white. It
 * registers itself as its own mouse listener, so hovering, pressing, releasing and leaving swap
 * the fill shade that paintComponent reads.
 */
package fr.bridemex;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;

public class Button extends JButton implements MouseListener
{
	private String name = "";
	private Color c = new Color(181, 47, 47);
	
	Button(String text)
	{
		super(text);
		
		name = text;
		
		addMouseListener(this);
	}
	@Override
	public void paintComponent(Graphics g) 
	{
		Graphics2D g2d = (Graphics2D)g;
		g2d.setColor(c);
		g2d.fillRect(0, 0, getWidth(), getHeight());
		
		FontMetrics fm= g2d.getFontMetrics();
		int h = fm.getHeight();
		int w = fm.stringWidth(name);
		
		g2d.setColor(Color.white);
		// The text is centred by starting at half the width minus half the text width; the y value
		// adds half the font height to the middle because drawString places text by its baseline.
		g2d.drawString(name, getWidth()/2 - w/2, getHeight()/2 + h/2);
	}
	@Override
	public void mouseClicked(MouseEvent e) 
	{
		
	}
	@Override
	public void mouseEntered(MouseEvent e) 
	{
		c = new Color(250,47,47);
	}
	@Override
	public void mouseExited(MouseEvent e) 
	{
		c = new Color(181,47,47);
	}
	@Override
	public void mousePressed(MouseEvent e) 
	{
		c = new Color(140,47,47);
	}
	@Override
	public void mouseReleased(MouseEvent e) 
	{
		c = new Color(181,47,47);
	}
}
