/*
 * Tests Map and Robot together on random mazes and on small hand-built mazes. The helper lay sets
 * every tile and calls updateSim before any Robot is built. The tests check tile editing, the
 * saved file layout, that three moving strategies reach the exit, restart, and wall detection.
 */
package fr.bridemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.junit.Test;

public class LabyrintheTest
{
	/**
	 * These are the integer codes getTile returns, so assertions compare like with like.
	 */
	private static final int SOL = Tile.SOL.toInt(), MUR = Tile.MUR.toInt(), SORTIE = Tile.SORTIE.toInt(), ROBOT = Tile.ROBOT.toInt();

	//Pose un labyrinthe comme le fait l'edition : '#' mur, 'R' robot, 'S' sortie
	private static Map lay(String... rows)
	{
		Map m = new Map(rows[0].length(), rows.length, false);
		for (int y = 0; y < rows.length; y++)
			for (int x = 0; x < rows[y].length(); x++)
				m.setTile(x, y, ".#SR".indexOf(rows[y].charAt(x)));
		m.updateSim();
		return m;
	}
	//Bloc de 5x3 : le robot et la sortie sont separes par un mur
	private static Map corridor()
	{
		// The robot at (0,0) must go right to column 4, down past the wall row, then left to the
		// exit at (0,2).
		return lay("R....",
		           "####.",
		           "S....");
	}
	private static void assertOnExit(Robot r)
	{
		assertEquals(r.m.outX, r.getX());
		assertEquals(r.m.outY, r.getY());
	}

	@Test
	public void newMazeHasRobotAndExitJoinedByAPath()
	{
		for (int n = 0; n < 50; n++)
		{
			Map m = new Map(Tools.randomInt(3, 20), Tools.randomInt(3, 15));
			Robot r = new Robot(m);
			assertEquals(ROBOT, m.getTile(m.rx, m.ry));
			assertEquals(m.rx, r.getX());
			assertEquals(m.ry, r.getY());
			// The robot and the exit may share a square, where the tile shows the robot, so the
			// exit check is skipped.
			if (m.outX != m.rx || m.outY != m.ry)
				assertEquals(SORTIE, m.getTile(m.outX, m.outY));
			// Both L-shaped routes along the bounding box must be wall-free; robot (1,4) and exit
			// (3,2) check rows 2 and 4 for x 1..2 and columns 1 and 3 for y 2..3.
			int sx = Math.min(m.rx, m.outX), ex = Math.max(m.rx, m.outX);
			int sy = Math.min(m.ry, m.outY), ey = Math.max(m.ry, m.outY);
			for (int i = sx; i < ex; i++)
				assertTrue(m.getTile(i, sy) != MUR && m.getTile(i, ey) != MUR);
			for (int i = sy; i < ey; i++)
				assertTrue(m.getTile(sx, i) != MUR && m.getTile(ex, i) != MUR);
		}
	}

	@Test
	public void editingCyclesTileKindsAndPlacesTheRobot()
	{
		Map m = new Map(10, 10, false);
		int[] kinds = {MUR, SORTIE, ROBOT, SOL};
		for (int k : kinds)
		{
			// Four increments starting from SOL run through every kind and wrap back to SOL.
			m.setTile(2, 3, m.getTile(2, 3) + 1);
			assertEquals(k, m.getTile(2, 3));
		}
		m.setTile(4, 5, ROBOT);
		m.setTile(7, 1, SORTIE);
		m.updateSim();
		// The robot starts on a throwaway map, so the asserts prove newMap takes the edited map's
		// robot square.
		Robot r = new Robot(new Map(3, 3, false));
		r.newMap(m);
		assertEquals(4, r.getX());
		assertEquals(5, r.getY());
		assertEquals(7, m.outX);
		assertEquals(1, m.outY);
	}

	@Test
	public void saveWritesSizeThenTiles() throws IOException
	{
		Map m = corridor();
		File f = File.createTempFile("Saved", null);
		f.deleteOnExit();
		m.writeMap(f);
		// Two header bytes for width and height, plus one 4-byte int for each of the 5*3 tiles,
		// make 62 bytes.
		assertEquals(2 + 4 * 15, f.length());
		try (DataInputStream in = new DataInputStream(new FileInputStream(f)))
		{
			assertEquals(5, in.read());
			assertEquals(3, in.read());
			for (int i = 0; i < 15; i++)
				assertEquals(m.getTile(i), in.readInt());
		}
	}

	@Test
	public void rightHandReachesTheExit()
	{
		Robot r = new Robot(corridor());
		// One hundred steps is far more than the ten moves the path needs.
		for (int i = 0; i < 100; i++)
			r.suitMur();
		assertOnExit(r);
	}

	@Test
	public void fillReachesTheExit()
	{
		Robot r = new Robot(corridor());
		for (int i = 0; i < 100; i++)
			r.remplissage();
		assertOnExit(r);
	}

	@Test
	public void randomReachesTheExit()
	{
		Robot r = new Robot(corridor());
		// A random walk needs many more steps, so it gets 100000 tries.
		for (int i = 0; i < 100000; i++)
			r.randomPath();
		assertOnExit(r);
	}

	@Test
	public void restartPutsRobotBackAndRestoresExit()
	{
		Map m = corridor();
		Robot r = new Robot(m);
		for (int i = 0; i < 100; i++)
			r.suitMur();
		// After solving, the robot tile covers the exit square.
		assertEquals(ROBOT, m.getTile(0, 2));
		r.restart();
		assertEquals(0, r.getX());
		assertEquals(0, r.getY());
		assertEquals(0, r.getStep());
		assertEquals(ROBOT, m.getTile(0, 0));
		assertEquals(SORTIE, m.getTile(0, 2));
	}

	@Test
	public void gridBorderAndWallTilesAreWalls()
	{
		//Rangee suivante libre : hors de la grille reste un mur
		Robot r = new Robot(lay(".#R",
		                        "...",
		                        "..."));
		r.setDir(Robot.UP);
		assertTrue(r.wallAfter());
		r.setDir(Robot.RIGHT);
		assertTrue(r.wallAfter());
		r.setDir(Robot.LEFT);
		assertTrue(r.wallAfter());
		r.setDir(Robot.DOWN);
		assertFalse(r.wallAfter());
		r.avance();
		assertNotEquals(ROBOT, r.m.getTile(2, 0));
		assertEquals(ROBOT, r.m.getTile(2, 1));
	}
}
