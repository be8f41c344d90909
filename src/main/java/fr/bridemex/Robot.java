/*
 * A robot that walks over a Map one cell per avance call, turning in quarter steps through four
 * directions numbered clockwise from RIGHT. suitMur, remplissage and randomPath each perform one
 * step of a navigation strategy and do nothing once the robot is on the exit. The robot keeps its
 * own position and mirrors it in the map by writing floor on the old cell and ROBOT on the new
 * one; stp counts turns, moves and wall probes.
 */
package fr.bridemex;

public class Robot
{
	public static final int RIGHT = 0;
	public static final int DOWN = 1;
	public static final int LEFT = 2;
	public static final int UP = 3;
	
	public Map m;
	private int x, y, stp;
	private int dir;
	/**
	 * Side remplissage turns toward when blocked; it flips after every such turn.
	 */
	private boolean turnR = true;
	
	Robot(final Map pm)
	{
		newMap(pm);
	}
	public int getX() { return x; }
	public int getY() { return y; }
	public int getStep() { return stp; }
	public int getDir() { return dir; }
	public void setDir(int d)
	{
		dir = d;
		if (dir > UP) dir = RIGHT;
  		if (dir < RIGHT) dir = UP;
  		
  		stp++;
	}
	
	public void newMap(final Map pm)
	{
		m = pm;
		
		x = m.rx;
		y = m.ry;
		
		dir = RIGHT;
		
		stp = 0;
	}
	
	public void turnRight()
	{
		dir++;
		if (dir > UP) dir = RIGHT;
		stp++;
	}
	public void turnLeft()
	{
		dir--;
		if (dir < RIGHT) dir = UP;
		stp++;
	}
	/**
	 * The map border counts as a wall without adding a step; otherwise a step is counted and the
	 * result is whether the next cell in the facing direction is MUR.
	 */
	public boolean wallAfter()
	{
		int sx = getX();
		int sy = getY();

		switch (getDir())
		{
			case RIGHT:
				sx++;
				if (sx >= m.getWidth())
					return true;
				break;
			case DOWN:
				sy++;
				if (sy >= m.getHeight())
					return true;
				break;
			case LEFT:
				sx--;
				if (sx < 0)
					return true;
				break;
			case UP:
				sy--;
				if (sy < 0)
					return true;
				break;
		}
		
		stp++;
		
		if (m.getTile(sx, sy) == Tile.MUR.toInt())
			return true;
		
		return false;
	}
	public boolean wallAtRight()
	{
		boolean b = false;
		
		turnRight();
		b = wallAfter();
		turnLeft();
		
		// The two turns each added one step, so subtracting 2 leaves only the probe counted, and
		// the direction ends where it started.
		stp -=2;
		
		return b;
	}
	public boolean wallAtLeft()
	{
		boolean b = false;
		
		turnLeft();
		b = wallAfter();
		turnRight();
		
		stp -=2;
		
		return b;
	}
	public void avance()
	{
		//Eteind la case sur ou le robot est
		m.setTile(x, y, Tile.SOL.toInt());

		switch (getDir())
		{
    		case RIGHT :
    			x++;
    			if (x >= m.getWidth())
    				return;
    			break;
    			
    		case DOWN :
    			y++;
    			if (y >= m.getHeight())
    				return;
    			break;
    			
    		case LEFT:
    			x--;
    			if (x < 0)
    				return;
    			break;
    			
    		case UP:
    			y--;
    			if (y < 0)
    				return;
    			break;
		}
		
    	stp++;
		//Allume la case sur ou le robot est
		m.setTile(x, y, Tile.ROBOT.toInt());
	}
	public void restart()
	{
		m.setTile(x, y, Tile.SOL.toInt());
		
		x = m.startX; y = m.startY;
		
		m.setTile(m.outX, m.outY, Tile.SORTIE.toInt());
		m.setTile(x, y, Tile.ROBOT.toInt());
		
		dir = RIGHT;
		
		turnR = true;            
				
		stp = 0;
	}
	public void suitMur()
	{
		// Right-hand wall follower: with a wall on the right, move forward if the cell ahead is
		// clear, otherwise turn left; with no wall on the right, turn right and move.
		if (x + y * m.getWidth() != m.outX + m.outY * m.getWidth())
		{
			if (wallAtRight())
			{
				if (wallAfter())
					turnLeft();
				else
					avance();
			}
			else
			{
				turnRight();
				avance();
			}
		}
	}
	public void remplissage()
	{
		if (x + y * m.getWidth() != m.outX + m.outY * m.getWidth())
		{
			// When blocked, the robot turns toward the turnR side until the way is clear, moves
			// one cell, turns the same way again and flips turnR, so the next blocked turn goes
			// the other way and rows are swept back and forth.
			if (wallAfter())
			{
				if (turnR)
				{
					while (wallAfter())
						turnRight();
					avance();
					turnRight();
					turnR = false;
				}
				else
				{
					while (wallAfter())
						turnLeft();	
					avance();
					turnLeft();
					turnR = true;
				}
			}
			else
				avance();
		}
	}
	public void randomPath()
	{
		if (x + y * m.getWidth() != m.outX + m.outY * m.getWidth())
		{
			// randomInt(0, 4) yields 0 to 3, one of the four directions; setDir also counts a
			// step.
			setDir(Tools.randomInt(0, 4));//0,1,2,3 (Dir Existantes).
			if (!wallAfter())
				avance();
		}
	}
}
