/*
 * Builds a Swing applet, also runnable as a window through main, that shows water and steam
 * properties in a table. The user picks a unit system and a pair of known properties from two
 * combo boxes and types the two values into text fields. The unit, pair and values are kept in
 * shared fields; pressing Enter in a value field parses them and hands them to the steamModel,
 * which rebuilds its rows from steam and refreshes the JTable. Changing a combo box only relabels
 * the inputs and clears the values.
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
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/*
 * Properties of Water & Steam
 */
public class steamTable extends JApplet implements ActionListener,
		ItemListener {
	private static final long serialVersionUID = 98568789L;
	JPanel inputPanel;
	JPanel outputPanel;
	JPanel totalPanel;
	JLabel[] l1 = new JLabel[4];
	JLabel[] l2 = new JLabel[4];
	JTextField[] t1 = new JTextField[3];
	JComboBox<String> c10, c11;
	JTextArea output;
	JTable jt;
	steamModel sm;
	steam st;
	/**
	 * Current input state, read by setArea and by both event handlers; init starts it at SI, "tx",
	 * 100.0 and 1.0.
	 */
	public String unit, pair;
	public double v1, v2;
	protected StringTokenizer token;
	String s1[] = { "SI", "EN" };
	/**
	 * Pair codes: the first letter names the property of the first value and the second letter
	 * that of the second value, where t is temperature, p pressure, v specific volume, h enthalpy,
	 * u internal energy, s entropy and x quality.
	 */
	String s2[] = { "tx", "tp", "tv", "th", "tu", "ts", "pv", "pt", "ph", "pu",
			"ps", "px", "vp", "vt" };
	Container c;
	Color bg;

	public void init() {
		c = getContentPane();
		c.setLayout(new FlowLayout());
		bg = c.getBackground();

		st = new steam();
		unit = "SI";
		pair = "tx";
		v1 = 100.0;
		v2 = 1.0;
		st.setUnit(unit);
		// The model must exist before setArea runs, because setArea pushes the current values into
		// it.
		sm = new steamModel(unit, pair, v1, v2);

		inputPanel = new JPanel();
		// Four rows of label, input and units cell, filled row by row in the add calls below.
		inputPanel.setLayout(new GridLayout(4, 3));

		outputPanel = new JPanel();
		outputPanel.setLayout(new BorderLayout());

		totalPanel = new JPanel();
		totalPanel.setLayout(new BorderLayout());

		l1[0] = new JLabel("unit");
		l1[1] = new JLabel("select known property pair : ");
		l1[2] = new JLabel(" Temperature");
		l1[3] = new JLabel(" Quality    ");

		l2[0] = new JLabel("");
		l2[1] = new JLabel("");
		l2[2] = new JLabel(" degree C");
		l2[3] = new JLabel(" kg vapor/kg mix.");

		c10 = new JComboBox<String>(s1);
		c11 = new JComboBox<String>(s2);

		t1[0] = new JTextField("" + v1);
		t1[1] = new JTextField("" + v2);
		t1[2] = new JTextField();
		t1[2].setText(pair);

		inputPanel.add(l1[0]);
		inputPanel.add(c10);
		inputPanel.add(l2[0]);

		inputPanel.add(l1[1]);
		inputPanel.add(c11);
		inputPanel.add(t1[2]);

		inputPanel.add(l1[2]);
		inputPanel.add(t1[0]);
		inputPanel.add(l2[2]);

		inputPanel.add(l1[3]);
		inputPanel.add(t1[1]);
		inputPanel.add(l2[3]);
		t1[0].setBackground(bg);
		t1[1].setBackground(bg);
		t1[2].setBackground(bg);
		t1[0].setFont(l1[0].getFont());
		t1[1].setFont(l1[0].getFont());
		t1[2].setFont(l1[0].getFont());

		c10.setBackground(bg);
		c11.setBackground(bg);
		c10.addItemListener(this);
		c11.addItemListener(this);
		t1[0].addActionListener(this);
		t1[1].addActionListener(this);
		t1[2].addActionListener(this);

		// The text area is created before setArea, which writes into it.
		output = new JTextArea();
		setArea();

		jt = new JTable(sm);
		jt.setBackground(bg);
		jt.setFont(l1[0].getFont());

		output.setFont(l1[0].getFont());
		output.setForeground(l1[0].getForeground());
		outputPanel.add(output, BorderLayout.NORTH);
		outputPanel.add(new JScrollPane(jt), BorderLayout.SOUTH);
		totalPanel.add(inputPanel, BorderLayout.NORTH);
		totalPanel.add(outputPanel, BorderLayout.SOUTH);
		c.add(totalPanel, BorderLayout.NORTH);
	}// init

	/**
	 * Puts a fixed header text into the output area and resends the current unit, pair and values
	 * to the table model.
	 */
	public void setArea() {
		String s;
		s = "";
		s += "Dr. Jane Doe, \n";
		s += "Example University, School of Engineering, Mechanical Eng. Dept., Sample City\n";
		s += "email : jane.doe@university.example\n";
		s += "web   : www.janedoe.example\n";
		output.setText(s);
		sm.setValues(unit, pair, v1, v2);
		output.setBackground(c.getBackground());
	}// setArea()

	public void itemStateChanged(ItemEvent ie) {
		unit = (String) c10.getSelectedItem();
		pair = (String) c11.getSelectedItem();
		t1[2].setText(pair);
		// Each letter of the pair picks one label. For "ph", the first row reads " Pressure " in "
		// bar" and the second reads " Enthpalpy " in " KJ/kg" under SI.
		if (pair.charAt(0) == 't')
			l1[2].setText(" Temperature ");
		if (pair.charAt(0) == 'p')
			l1[2].setText(" Pressure ");
		if (pair.charAt(0) == 'v')
			l1[2].setText(" sp. volume ");

		if (pair.charAt(1) == 't')
			l1[3].setText(" Temperature ");
		if (pair.charAt(1) == 'p')
			l1[3].setText(" Pressure ");
		if (pair.charAt(1) == 'v')
			l1[3].setText(" sp. volume ");
		if (pair.charAt(1) == 'h')
			l1[3].setText(" Enthpalpy ");
		if (pair.charAt(1) == 'u')
			l1[3].setText(" Internal Energy ");
		if (pair.charAt(1) == 's')
			l1[3].setText(" Entropy ");
		if (pair.charAt(1) == 'x')
			l1[3].setText(" Quality ");

		// Any unit other than "SI" gets the English labels.
		if (unit.equals("SI")) {
			if (pair.charAt(0) == 't')
				l2[2].setText(" degree C");
			if (pair.charAt(0) == 'p')
				l2[2].setText(" bar");
			if (pair.charAt(0) == 'v')
				l2[2].setText(" m^3/kg");

			if (pair.charAt(1) == 't')
				l2[3].setText(" degree C");
			if (pair.charAt(1) == 'p')
				l2[3].setText(" bar");
			if (pair.charAt(1) == 'v')
				l2[3].setText(" m^3/kg");
			if (pair.charAt(1) == 'h')
				l2[3].setText(" KJ/kg");
			if (pair.charAt(1) == 'u')
				l2[3].setText(" KJ/kg");
			if (pair.charAt(1) == 's')
				l2[3].setText(" KJ/kg K");
			if (pair.charAt(1) == 'x')
				l2[3].setText(" kg vapor/kg mix");
		} else { // EN
			if (pair.charAt(0) == 't')
				l2[2].setText(" degree F");
			if (pair.charAt(0) == 'p')
				l2[2].setText(" lbf/in^2");
			if (pair.charAt(0) == 'v')
				l2[2].setText(" ft^3/lbm");

			if (pair.charAt(1) == 't')
				l2[3].setText(" degree F");
			if (pair.charAt(1) == 'p')
				l2[3].setText(" lbf/in^2");
			if (pair.charAt(1) == 'v')
				l2[3].setText(" ft^3/lbm");
			if (pair.charAt(1) == 'h')
				l2[3].setText(" BTU/lbm");
			if (pair.charAt(1) == 'u')
				l2[3].setText(" BTU/lbm");
			if (pair.charAt(1) == 's')
				l2[3].setText(" BTU/lbm R");
			if (pair.charAt(1) == 'x')
				l2[3].setText(" lbm vapor/lbm mix");
		}
		// The old numbers no longer match the new pair, so both fields are emptied and the table
		// stays as it was until a new Enter.
		t1[1].setText("");
		t1[0].setText("");
		repaint();
	}// itemStateChanged

	public void actionPerformed(ActionEvent ae) {
		if (ae.getSource() == t1[2]) {
			// Unless the typed code matches an entry of s2, pair falls back to the combo's current
			// choice.
			pair = (String) c11.getSelectedItem();
			String s = t1[2].getText();
			for (int i = 0; i < s2.length; i++) {
				if (s2[i].equals(s)) {
					pair = s;
					// Selecting a different item fires itemStateChanged, which relabels the fields
					// and clears the values.
					c11.setSelectedItem(s);
					return;
				}
			} // for i
			return;
		}
		// An empty or non-numeric field makes parseDouble throw NumberFormatException before
		// setValues, so the table keeps its previous rows.
		v1 = Double.parseDouble(t1[0].getText());
		v2 = Double.parseDouble(t1[1].getText());
		sm.setValues(unit, pair, v1, v2);
		// setArea rewrites the header text and sends the same values to the model again.
		setArea();
		repaint();
	}// actionPerformed

	public static void main(String s[]) {
		JFrame frame = new JFrame("Properties of water and steam");
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		JApplet applet = new steamTable();
		frame.getContentPane().add("Center", applet);
		// Outside a browser nothing calls init, so it is called here before the frame is packed.
		applet.init();
		frame.pack();
		// This fixed size replaces the size that pack computed.
		frame.setSize(new Dimension(800, 400));
		frame.setVisible(true);
	}// main
}// class
