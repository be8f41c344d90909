/*
 * Records a mouse press as a public flag that mousePressed sets and nothing here clears; every
 * other mouse callback ignores its event.
 */
package fr.bridemex;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class MyMouse implements MouseListener
{
	public boolean clicked = false;
	
	@Override
	public void mouseClicked(MouseEvent e) 
	{
		
	}
	@Override
	public void mouseEntered(MouseEvent e) 
	{
		
	}
	@Override
	public void mouseExited(MouseEvent e) 
	{
		
	}
	@Override
	public void mousePressed(MouseEvent e) 
	{
		clicked = true;
	}
	@Override
	public void mouseReleased(MouseEvent e) 
	{
		
	}
}
