/*
 * Runs a water and steam property calculator as an applet or, through main, in a window. init
 * builds a description area, an input grid, a JTable over steamModelIF97 and a T-s diagram button;
 * in the grid, a two-letter pair code names the meaning of two typed values. The fields pair, v1
 * and v2 are the shared state. itemStateChanged rewrites pair and the labels, and actionPerformed
 * parses the values, warns about out-of-range input, then either plots the state or recomputes the
 * table.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.StringTokenizer;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class steamTableIF97  extends JApplet implements ActionListener, ItemListener {

	private static final long serialVersionUID = 98568789L;
	
	
	JPanel inputPanel, outputPanel, totalPanel,buttonPanel;
	
	JLabel l1[]=new JLabel[4];
	JLabel l2[]=new JLabel[4];

	/**
	 * Index 0 holds the first value, 1 the second and 2 the pair code typed by hand.
	 */
	JTextField t1[]=new JTextField[3];

	JComboBox<String> c11;

	JButton b1;

	JTextArea output;
	JTable jt;
	
	steamModelIF97 sm;

	steamIAPWS_IF97 st;

	public String unit;
	/**
	 * The first letter names v1 and the second names v2, using t, p, v, h, u, s and x; "tx" means
	 * temperature and quality.
	 */
	public String pair;
	public double v1,v2;
	
	protected StringTokenizer token;



	// typical output units
	String s1[] = { "SI", "EN"};

	// input pairs
	String s2[] = { "tx", "tp", "tv", "th","tu", "ts", "pv", "pt", "ph", "pu", "ps","px","vp","vt" };

	Container c;
	/**
	 * Container background, reused for the fields, combo box and table.
	 */
	Color bg;

	public void init() {

		c = getContentPane();

		c.setLayout(new FlowLayout());



		bg = c.getBackground();

		// initial values are the same of table

		st = new steamIAPWS_IF97();
		
		unit = "SI";
		pair = "tx";

		// Defaults for pair "tx": 99.85 degrees C and quality 1.0 kg vapor per kg mixture.
		v1 = 99.85;
		v2 = 1.0;

		sm = new steamModelIF97(unit, pair, v1, v2);

		// panels
		inputPanel = new JPanel();
		buttonPanel = new JPanel();
		// Nine components fill three rows of three columns, each row a label, a field and a unit;
		// the fourth row stays empty.
		inputPanel.setLayout(new GridLayout(4, 3));
		
		outputPanel = new JPanel();
		outputPanel.setLayout(new BorderLayout());
		
		buttonPanel.setLayout(new BorderLayout());
		
		totalPanel= new JPanel();
		totalPanel.setLayout(new BorderLayout());

		b1 = new JButton("show in T-s diagram");

		l1[1] = new JLabel("select known property pair : ");

		l1[2] = new JLabel(" Temperature");
		l1[3] = new JLabel(" Quality    ");
		
		l2[0] = new JLabel(" ");
		l2[1] = new JLabel(" ");
		l2[2] = new JLabel(" degree C");
		l2[3] = new JLabel(" kg vapor/kg mix.");
		
		c11 = new JComboBox<String>(s2);
			
		t1[0] = new JTextField("" + v1); 
		t1[1] = new JTextField(""+v2);
		t1[2] = new JTextField();
		t1[2].setText(pair);



		inputPanel.add(l1[1]);
		
		inputPanel.add(c11);
		inputPanel.add(t1[2]);
		inputPanel.add(l1[2]);
		
		inputPanel.add(t1[0]);
		inputPanel.add(l2[2]);

		inputPanel.add(l1[3]);
		inputPanel.add(t1[1]);
		inputPanel.add(l2[3]);
		
		
		
		buttonPanel.add(b1,BorderLayout.EAST);

		
		t1[0].setBackground(bg);
		t1[1].setBackground(bg);
		t1[2].setBackground(bg);
		
		t1[0].setFont(l1[1].getFont());
		t1[1].setFont(l1[1].getFont());
		t1[2].setFont(l1[1].getFont());

		c11.setBackground(bg);

		b1.addActionListener(this);
		c11.addItemListener(this);
		

		t1[0].addActionListener(this);
		t1[1].addActionListener(this);
		t1[2].addActionListener(this);

		output = new JTextArea();
	// Must follow the creation of output and sm, since setArea writes into the first and
	// recomputes the second.
	setArea();
				

		jt = new JTable(sm);

		jt.setBackground(bg);
		jt.setFont(l1[1].getFont());
		output.setFont(l1[1].getFont());
		
		output.setForeground(l1[1].getForeground());



		outputPanel.add(output,BorderLayout.NORTH);
		outputPanel.add(inputPanel,BorderLayout.SOUTH);
		
		totalPanel.add(outputPanel,BorderLayout.NORTH);
		totalPanel.add(new JScrollPane(jt),BorderLayout.CENTER);
		totalPanel.add(buttonPanel,BorderLayout.SOUTH);
		c.add(totalPanel,BorderLayout.NORTH);

	}

	/**
	 * Resets the description text, including the valid temperature and pressure ranges, and
	 * rebuilds the table from the current unit, pair, v1 and v2.
	 */
	public void setArea() {
		
		String sout="Properties of water and steam  \n";
		sout+="International Association for the Properties of Water and Steam (IAPWS)\n";
		sout+="Industrial formulation 1997\n";
		sout+="Dr. A. Example Author, \n";
		sout+="Example University, School of Engineering, Mechanical Eng. Dept., Example City\n";
		sout+="email : author@mail.example\n";
		sout+="web   : www.author-site.example\n";
		sout+="Reference: International Steam Tables, Wolfgang Wagner, Hans-Joachim Kretzschamar\n";
		sout+="ISBN 978-3-540-21419-9, Springer 2008\n";
		sout+="273.15 K <= T <= 1073.15 K  &&   0< P <= 100 MPa\n";
		sout+="1073.15 K <= T <= 2273.15 K  &&  0< p <= 50 MPa\n";
		
				
		
		output.setText(sout);
		sm.setValues(unit, pair, v1, v2);
			
		output.setBackground(c.getBackground());		
		
	}

	// c11 combobox listener
	public void itemStateChanged(ItemEvent ie) {

		// A combo box change sends a deselection event and a selection event; both read the
		// current item, so running twice gives the same labels.
		pair = (String) c11.getSelectedItem();
		t1[2].setText(pair);
		
		

		if (pair.charAt(0) == 't') l1[2].setText(" Temperature ");
		if (pair.charAt(0) == 'p') l1[2].setText(" Pressure ");
		if (pair.charAt(0) == 'v') l1[2].setText(" sp. volume ");
					
		if (pair.charAt(1) == 't') l1[3].setText(" Temperature ");
		if (pair.charAt(1) == 'p') l1[3].setText(" Pressure ");
		if (pair.charAt(1) == 'v') l1[3].setText(" sp. volume ");
		if (pair.charAt(1) == 'h') l1[3].setText(" Enthpalpy ");
		if (pair.charAt(1) == 'u') l1[3].setText(" Internal Energy ");
		if (pair.charAt(1) == 's') l1[3].setText(" Entropy ");
		if (pair.charAt(1) == 'x') l1[3].setText(" Quality ");
		
		
		// Unit labels are only rewritten for SI; for any other unit they keep their previous text.
		if (unit.equals("SI")) {
			if (pair.charAt(0) == 't') l2[2].setText(" degree C");
			if (pair.charAt(0) == 'p') l2[2].setText(" kPa");
			if (pair.charAt(0) == 'v') l2[2].setText(" m^3/kg");
			
			if (pair.charAt(1) == 't') l2[3].setText(" degree C");
			if (pair.charAt(1) == 'p') l2[3].setText(" kPa");
			if (pair.charAt(1) == 'v') l2[3].setText(" m^3/kg");
			
			if (pair.charAt(1) == 'h') l2[3].setText(" KJ/kg");
			if (pair.charAt(1) == 'u') l2[3].setText(" KJ/kg");
			if (pair.charAt(1) == 's') l2[3].setText(" KJ/kg K");
			
			if (pair.charAt(1) == 'x') l2[3].setText(" kg vapor/kg mix");
			
		}

		
		// The old values belong to the previous pair, so both fields are emptied; a calculation on
		// empty text throws NumberFormatException.
		t1[1].setText("");
		t1[0].setText("");

		repaint();

	}

	public void print(String s) {
		JOptionPane.showMessageDialog(null, s);
	}

	
	public void actionPerformed(ActionEvent ae) {

		// Enter in the pair field only changes the pair. A typed code that matches an entry in s2
		// is selected in the combo box, whose listener then updates the labels; any other text
		// leaves pair at the combo box selection. No calculation follows.
		if (ae.getSource() == t1[2]) { 
			
			
			pair = (String) c11.getSelectedItem();
			

			String str = t1[2].getText();

			for (int i = 0; i < s2.length; i++)
				if (s2[i].equals(str)) {
					pair = str;
					c11.setSelectedItem(str);
					return;
				}

			return;

		}

		v1=Double.parseDouble(t1[0].getText());
		v2=Double.parseDouble(t1[1].getText());
		
		// Adding 273.15 to both sides makes this a test of v1 below 0 degrees C, e.g. -5 gives
		// 268.15 K and a warning; the warnings never stop the calculation.
		if (pair.charAt(0) == 't' && (v1 + 273.15) < 273.15)
			print("temperature is lower than 273.15 K results may not be valid");

		if (pair.charAt(1) == 't' && (v2 + 273.15) < 273.15)
			print("temperature is lower than 273.15 K results may not be valid");

		// 100000 kPa is the 100 MPa upper limit shown in the description.
		if (pair.charAt(0) == 'p' && v1 > 100000)
			print("pressure is mare than 100000 kPa results may not be valid");

		if (pair.charAt(1) == 'p' && v2 > 100000)
			print("pressure is mare than 100000 kPa  results may not be valid");

		
		// The button plots the state on the T-s diagram and leaves the table as it is; Enter in a
		// value field falls through to the table update.
		if (ae.getSource() == b1) {
			st.plot_TS_C(pair, v1, v2);
			return;
		}

		
		sm.setValues(unit, pair, v1, v2);
		setArea();
		repaint();
		return;

	}

	

	public static void main(String args[]) {
		
		JFrame frame = new JFrame("Properties of water and steam  IAPWS Industrial formulation 1997");
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		
		// With no browser to call init, main calls it after adding the applet to the frame; the
		// fixed size set after pack replaces the packed size.
		final JApplet applet = new steamTableIF97();
		frame.getContentPane().add("Center", applet);
		applet.init();
		frame.pack();
		frame.setSize(new Dimension(1200, 800));//pencerenin acilacagi boyutlari belirler 
		frame.setVisible(true);
	}
		

}
