/*
 * Runs the maze simulator's main window: a side column of twelve buttons in three groups, a bottom
 * bar showing the chosen algorithm and the step count, and a Panel content pane holding the map
 * (pan.lab) and a Robot built on it. Button listeners only flip the shared flags playing, editing
 * and algorithm, or swap the map. The constructor then enters loop(), which never returns. Every
 * 100 ms, loop() reads the pointer, applies an edit click, refreshes the labels, moves the robot
 * one step when playing, and repaints.
 */
package fr.bridemex;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.MouseInfo;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Hashtable;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class Window extends JFrame{
	
	
	private Panel pan;
	private JPanel all =  new JPanel();
	
	/**
	 * Each label is also the button's key in buttons and the string link_ActionButton looks up, so
	 * renaming one here without renaming it there makes buttons.get return null.
	 */
	private String[] labButton = {"Nouveau labyrinthe","Editer","Modifier","Enregistrer"};
	private String[] algoButton = {"Main droite","Remplissage","Aléatoire","Jouer"};
	private String[] manipButton = {"Lecture","Pause","Stop","Recommencer"};
	private ActionListener newMap,save,edit,play,pause,stop,restart,toModif,follow_Wall,fill,random;
	private Hashtable<String,Button> buttons = new Hashtable<String,Button>();
	
	private boolean playing = false;
	private boolean editing = false;
	/**
	 * Index into algoButton. loop() switches on the string at that index, so algorithm=1 gives
	 * "Remplissage" and a call to R.remplissage(). Only 0 to 2 are ever assigned.
	 */
	private int algorithm = 0; //0 -> follow_Wall, 1 -> fill, 2 -> aléatoire
	
	public Robot R;
	/**
	 * Pointer position relative to pan's top-left corner, rewritten on every loop tick.
	 */
	public static int mx = 0;
	public static int my = 0;
	public MyMouse m = new MyMouse();

	private JLabel steps = new JLabel("Etape 0");
	private JLabel algoLabel = new JLabel();

	
	/**
	 * Listeners must exist before link_ActionButton attaches them, and buttons must be built
	 * before the draw methods fetch them. loop() runs last and keeps this constructor from ever
	 * completing.
	 */
	Window(){
		// Sets the initial label from the starting algorithm. loop() rewrites it on every tick.
		switch (algoButton[algorithm]){
		case "Main droite":
			algoLabel.setText("Main droite");
			break;
		case "Remplissage":
			algoLabel.setText("Remplissage");
			break;
		case "Aléatoire":
			algoLabel.setText("Aléatoire");
			break;
		}
		steps.setFont(new Font("Gentium", Font.BOLD, 16));
		steps.setForeground(Color.black);
		steps.setHorizontalAlignment(SwingConstants.CENTER);
		
		algoLabel.setFont(new Font("Gentium", Font.BOLD, 16));
		algoLabel.setForeground(Color.black);
		algoLabel.setHorizontalAlignment(SwingConstants.CENTER);
		
		
		JPanel label = new JPanel();
		label.setLayout(new BorderLayout());
		label.add(algoLabel,BorderLayout.WEST);
		label.add(steps,BorderLayout.CENTER);
		
		all.setBackground(new Color(87,57,57));
		all.setPreferredSize(new Dimension(200,600));
		all.setLayout(new BorderLayout());
		
		initActions();
		initButton();
		link_ActionButton();
		manipControl_draw();
		algoControl_draw();
		labControl_draw();
		
		setTitle("MathenJeans 2018");
		setSize(800,600);
		setResizable(true);
		setLocationRelativeTo(null);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		addMouseListener(m);
		
		pan = new Panel();
		// The robot holds this map. Any code that replaces pan.lab must call R.newMap, as newMap
		// and the edit click do, for the robot to follow the change.
		R = new Robot(pan.lab);
		pan.setLayout(new BorderLayout());
		pan.add(label, BorderLayout.SOUTH);
		pan.add(all, BorderLayout.EAST);
		setContentPane(pan);
		setVisible(true);
		
		
		loop();
	}
	
	public void initActions(){
		newMap = new ActionListener(){
			public void actionPerformed(ActionEvent arg0){
				// Builds a random-sized map with Tools.randomInt(3, 20) and Tools.randomInt(3, 15)
				// as its sizes, then re-points the robot at it and leaves both play and edit mode.
				pan.lab = new Map(Tools.randomInt(3, 20),Tools.randomInt(3, 15));
				R.newMap(pan.lab);
				playing = false;
				pan.lab.editing = false;
				editing = false;
			}
		};
		save = new ActionListener(){
			public void actionPerformed(ActionEvent arg0){
				pan.lab.writeMap(new File("Saved"));
			}
		};
		edit = new ActionListener(){
			public void actionPerformed(ActionEvent arg0){
				pan.lab = new Map(10,10,false);
				playing = false;
				editing = true;
			}
		};
		play = new ActionListener(){
			public void actionPerformed(ActionEvent arg0){
				playing = true;
				editing = false;
			}
		};
		pause = new ActionListener(){
			public void actionPerformed(ActionEvent arg0){
				playing = false;
				pan.lab.editing = false;

			}
		};
		// Unlike pause, this also resets the robot with R.restart. restart below resets it and
		// resumes play.
		stop = new ActionListener(){
			public void actionPerformed(ActionEvent arg0){
				playing = false;
				R.restart();
				pan.lab.editing = false;

			}
		};
		restart = new ActionListener(){
			public void actionPerformed(ActionEvent arg0){
				R.restart();
				playing = true;
				pan.lab.editing = false;


			}
		};
		toModif = new ActionListener(){
			public void actionPerformed(ActionEvent arg0){
				playing = false;
				editing = true;
			}
		};
		follow_Wall = new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				algorithm = 0;
			}
		};
		fill = new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				algorithm = 1;
			}
		};
		random = new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				algorithm = 2;
			}
		};
	}
	
	/**
	 * All twelve labels differ, so each button gets its own entry.
	 */
	public void initButton(){
		for (String s : labButton){
			buttons.put(s, new Button(s));
		}
		for (String s : algoButton){
			buttons.put(s, new Button(s));
		}
		for (String s : manipButton){
			buttons.put(s, new Button(s));
		}
	}
	
	public void link_ActionButton(){
		buttons.get("Nouveau labyrinthe").addActionListener(newMap);
		buttons.get("Editer").addActionListener(edit);
		buttons.get("Modifier").addActionListener(toModif);
		buttons.get("Enregistrer").addActionListener(save);

		buttons.get("Lecture").addActionListener(play);
		buttons.get("Pause").addActionListener(pause);
		buttons.get("Stop").addActionListener(stop);
		buttons.get("Recommencer").addActionListener(restart);
		
		buttons.get("Main droite").addActionListener(follow_Wall);
		buttons.get("Remplissage").addActionListener(fill);
		buttons.get("Aléatoire").addActionListener(random);


		
	}
	
	public void labControl_draw(){
		int len = labButton.length;
		// With four rows requested, GridLayout derives the columns from the count: four buttons
		// over four rows gives one column, so the buttons stack vertically.
		GridLayout gl = new GridLayout(len,len);
		gl.setVgap(2);
		JPanel b = new JPanel();
		b.setLayout(gl);
		for (String s : labButton){
			if (buttons.containsKey(s)){
				b.add(buttons.get(s));
			}
		}
		all.add(b,BorderLayout.SOUTH);
	}
	
    public void manipControl_draw(){
		// Sized from labButton's length. This works because all three arrays hold four labels.
		int len = labButton.length;
		GridLayout gl = new GridLayout(len,len);
		gl.setVgap(2);
		JPanel b = new JPanel();
		b.setLayout(gl);
		for (String s : manipButton){
			if (buttons.containsKey(s)){
				b.add(buttons.get(s));
			}
		}
		all.add(b,BorderLayout.NORTH);
	}
	
	public void algoControl_draw(){
		int len = labButton.length;
		GridLayout gl = new GridLayout(len,len);
		gl.setVgap(2);
		JPanel b = new JPanel();
		b.setLayout(gl);
		for (String s : algoButton){
			if (buttons.containsKey(s)){
				b.add(buttons.get(s));
			}
		}
		all.add(b,BorderLayout.CENTER);
	}
	
	public void loop(){
		while(true){
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// Converts screen coordinates into pan coordinates by subtracting pan's on-screen
			// origin.
			mx = MouseInfo.getPointerInfo().getLocation().x - pan.getLocationOnScreen().x;
			my = MouseInfo.getPointerInfo().getLocation().y - pan.getLocationOnScreen().y;

			// Hit test against the map's pixel rectangle, which spans getWidth()*TILE_W pixels
			// across from getX() and getHeight()*TILE_H down from getY().
			if (mx>pan.lab.getX() && my>pan.lab.getY() && mx<pan.lab.getX() + pan.lab.getWidth()*Map.TILE_W && my<pan.lab.getY() + pan.lab.getHeight()*Map.TILE_H){
				if (m.clicked){
					if (editing){
						// The tile index is pixel position divided by tile size. If TILE_W were
						// 32, mx=70 would give column 2.
						int tx = Window.mx / Map.TILE_W;
						int ty = Window.my / Map.TILE_H;
						int t = pan.lab.getTile(tx, ty);
						// Bumps the tile's value by one, then refreshes the map's simulation state
						// and hands it to the robot again. Clearing clicked afterwards makes one
						// click change one tile once.
						pan.lab.setTile(tx, ty, t+1);
						pan.lab.updateSim();
						R.newMap(pan.lab);
						System.out.println(ty);
						m.clicked = false;
					}
				}
			}
			
			// Listeners change algorithm at any time, so the label is refreshed on every tick.
			switch (algoButton[algorithm]){
			case "Main droite":
				algoLabel.setText("Main droite");
				break;
			case "Remplissage":
				algoLabel.setText("Remplissage");
				break;
			case "Aléatoire":
				algoLabel.setText("Aléatoire");
				break;
			}
			
			if (playing){
				// The count is read before this tick's move, so the label shows the step count
				// before the move.
				steps.setText("Etape n°"+R.getStep());
				switch (algoButton[algorithm]){
				case "Main droite":
					R.suitMur();
					break;
				case "Remplissage":
					R.remplissage();
					break;
				case "Aléatoire":
					R.randomPath();
					break;
				}
			}

			
			pan.repaint();
		}
	}
	
}
