/*
 * Holds a rectangular grid of Tile codes, stored row by row in one int array, together with the
 * robot's current cell, its start cell and the exit cell. Each constructor fills every cell with
 * floor; the two-argument one always runs mazeRunner, which scatters random walls, carves floor
 * between two random points and places the robot and exit there. updateSim reads those positions
 * back from the grid after manual edits. draw paints each cell as a TILE_W by TILE_H pixel square,
 * and writeMap and archive save the grid to a file.
 */
package fr.bridemex;

import java.awt.Color;
import java.awt.Graphics;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Map
{
    private int x, y, w, h;
    private int[] grid;
    /**
     * Pixel size of one cell, read by draw and by Panel when it draws the grid lines.
     */
    public static int TILE_W = 40;
    public static int TILE_H = 40;
    public int rx, ry;
    public int outX, outY;
    public int startX, startY;
    public boolean editing = false;
    
    Map(final int pw, final int ph)
    {
        // Non-positive sizes return early, before grid is created.
        if (pw <= 0 || ph <= 0)
		return;
	
    	y = 0; x = 0;
        w = pw; h = ph;
        grid = new int[w * h];
        for (int i = 0; i < grid.length; ++i)
        {
            grid[i] = Tile.SOL.toInt();
        }
       
        mazeRunner();
    }
    Map(final int pw, final int ph, boolean generate)
    {
        if (pw <= 0 || ph <= 0)
		return;
	
    	y = 0; x = 0;
        w = pw; h = ph;
        grid = new int[w * h];
        for (int i = 0; i < grid.length; ++i)
        {
            grid[i] = Tile.SOL.toInt();
        }
       
        if (generate)
        	mazeRunner();
    }
    public void mazeRunner()
    {
        // W is 60% of the cell count and mW is a random wall count in [W/2, W); for a 10x10 map W
        // = 6000/100 = 60, so 30 to 59 walls are placed, and the same cell can be picked more than
        // once.
        int W = Tools.getPercent(getHeight() * getWidth(), 60);
        int mW = Tools.randomInt(W / 2, W);

        for (int i = 0; i < mW; i++)
        {
            int x = Tools.randomInt(0, getWidth());
            int y = Tools.randomInt(0, getHeight());
            setTile(x, y, Tile.MUR.toInt());
        }
        int x = Tools.randomInt(0, getWidth());
        int y = Tools.randomInt(0, getHeight());
        int sx = Tools.randomInt(0, getWidth());
        int sy = Tools.randomInt(0, getHeight());
        
        // The floor path is carved before the exit and robot are written, so those two cells keep
        // their codes; if both points are the same cell, ROBOT is written last and wins.
        generatePath(x, y, sx, sy);
        
        setTile(sx, sy, Tile.SORTIE.toInt());
        setTile(x, y, Tile.ROBOT.toInt());

        rx = x; startX = x;
        ry = y; startY = y;
        outX = sx; outY = sy;
    }
    
    public void generatePath(int x1, int y1, int x2, int y2)
    {
        // Taking the min and max on each axis gives the same rectangle whichever point comes
        // first.
        int sx = x1 < x2 ? x1 : x2; int sy = y1 < y2 ? y1 : y2;
        int ex = x1 > x2 ? x1 : x2; int ey = y1 > y2 ? y1 : y2;

        for (int i = sx; i < ex; i++)
        { setTile(i, sy, Tile.SOL.toInt()); }
        for (int i = sy; i < ey; i++)
        { setTile(sx, i, Tile.SOL.toInt()); }
        for (int i = sx; i < ex; i++)
        { setTile(i, ey, Tile.SOL.toInt()); }
        for (int i = sy; i < ey; i++)
        { setTile(ex, i, Tile.SOL.toInt()); }
    }

    public void updateSim()
    {
        // Everything is reset to 0 first, so a grid without a robot or exit leaves that position
        // at (0,0); if several exist, the last one found in the column-by-column scan wins.
        rx = 0; startX = 0;
        ry = 0; startY = 0;
        outX = 0; outY = 0;

        for (int px = 0; px < w; px++)
        {
            for (int py = 0; py < h; py++)
            {
                if (getTile(px, py) == Tile.ROBOT.toInt())
                {
                    rx = px; startX = px;
                    ry = py; startY = py;
                }
                if (getTile(px, py) == Tile.SORTIE.toInt())
                {
                    outX = px;
                    outY = py;
                }
            }
        }
    }
    public void writeMap(File f)
    {
        DataOutputStream fos = null;
        try
        { 
            fos = new DataOutputStream(new FileOutputStream(f));
            // write stores only the low byte of w and h, and each cell is then written with
            // writeInt as four bytes.
            fos.write(w); fos.write(h);
            for (int i: grid)
                fos.writeInt(i);
        }
        catch (FileNotFoundException e)
        { e.printStackTrace(); }
        catch (IOException e)
        { e.printStackTrace(); }
        finally
        {
            // Closing happens in finally so the stream is released even when a write fails; errors
            // are only printed.
            try { if (fos != null) fos.close(); }
            catch (IOException e)
            { e.printStackTrace(); }
        }
    }
    public void archive()
    {
        int i = 0; String filename = "";
        File f;

        // Tries "Map/map 0", "Map/map 1" and so on, and stops at the first name that doesn't
        // exist, so earlier archives are not overwritten.
        do
        {
            filename = "Map/map "+i;
            f = new File(filename);
            i++;
        }while(f.exists());

        writeMap(f);
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getWidth() { return w; }
    public int getHeight() { return h; }
    public int getTile(int px, int py)
    { return getTile(px + py * getWidth()); }
    public int getTile(int index)
    {
        // -1 matches no Tile code, so callers comparing against a tile simply see no match.
        if (index < 0)
		return -1;
	
        return grid[index];
    }
    public void setTile(int px, int py, int data)
    {
    	int index = px + py * getWidth();

        setTile(index, data);
    }
    public void setTile(int index, int data)
    {
        // Out-of-range indices are ignored silently.
        if (index < 0 || index >= w * h)
		return;
	
        // Clamping keeps only codes 0 to 3 in the grid: 5 is stored as floor (0) and -1 as ROBOT
        // (3).
        if (data > Tile.ROBOT.toInt()) data = Tile.SOL.toInt();
        if (data < Tile.SOL.toInt()) data = Tile.ROBOT.toInt();

        grid[index] = data;
    }
    public void draw(Graphics g)
    {
        for (int i = 0; i < getWidth(); i++)
        {
            for (int j = 0; j < getHeight(); j++)
            {
                if (getTile(i, j) == Tile.SOL.toInt())
                {
                    g.setColor(Color.white);
                    g.fillRect(i * TILE_W, j * TILE_H, TILE_W, TILE_H);
                }
                if (getTile(i, j) == Tile.MUR.toInt())
                {
                    g.setColor(Color.black);
                    g.fillRect(i * TILE_W, j * TILE_H, TILE_W, TILE_H);
                }
                if (getTile(i, j) == Tile.ROBOT.toInt())
                {
                    g.setColor(Color.green);
                    g.fillRect(i * TILE_W, j * TILE_H, TILE_W, TILE_H);
                }
                if (getTile(i, j) == Tile.SORTIE.toInt())
                {
                    g.setColor(Color.red);
                    g.fillRect(i * TILE_W, j * TILE_H, TILE_W, TILE_H);
                }
            }
        }
    }
}
