/*
 * Collects a pressure in bar, a maximum dry-air temperature in degrees C and a font chosen from
 * the installed fonts through a small Swing window. The constructor shows the window. vericiktisi
 * then waits until the button handler has parsed the inputs and set the volatile flag basildi, and
 * returns the three values.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class input_psT extends Thread implements ActionListener {

	Container c;
	JFrame cerceve;
	
	// secenege baglı giriş değerleri
	public double P;
	public double Tmax;
	public int fontnumber;
	
	//modeller
	genelModel gm;

	// aray yüzü elemanları
	JTextArea jt1;
	JTextArea jt2;
	JLabel jl1, jl2,jl3;
	JComboBox<String> fontlist;
	JButton bb;
	/**
	 * Written on the Swing event thread and read by the thread waiting in vericiktisi; volatile
	 * makes that write visible to the waiting thread.
	 */
	volatile boolean basildi;
	Font f1;
	String[] fontnames;
	Font[] fonts;

	public input_psT() {

		JPanel p = new JPanel();
		p.setLayout(new GridLayout(3, 2, 1, 1));


		jl1 = new JLabel("Basınç, bar");
		jl2 = new JLabel("Maksimum kuru hava sıcaklığı derece C");
		jl3 = new JLabel("Grafik ekranı fontu");
		bb =  new JButton("değerleri girdikten sonra basınız");
		
		fonts = GraphicsEnvironment.getLocalGraphicsEnvironment()
                .getAllFonts();
		fontnames = new String[fonts.length];
		
		for (int i=0;i<fonts.length;i++){
			fontnames[i]=fonts[i].getFontName();
		}
		
		fontlist = new JComboBox<String>(fontnames);
		
		fontnumber=0;


		jt1 = new JTextArea("1.01325");
		jt2 = new JTextArea("50.0");

		p.add(jl1);
		p.add(jt1);
		
		p.add(jl2);
		p.add(jt2);
		
		p.add(jl3);
		p.add(fontlist);
		
		JScrollPane sp = new JScrollPane(p);

		cerceve = new JFrame("İlk girdi penceresi");
		cerceve.addWindowListener(new BasicWindowMonitor());
		c = cerceve.getContentPane();

		c.setLayout(new BorderLayout());

		c.add(sp, BorderLayout.NORTH);
		c.add(bb, BorderLayout.SOUTH);
		
		bb.addActionListener(this);

		cerceve.pack();
		cerceve.setVisible(true);
		basildi = false;
	}

	/**
	 * Blocks, checking every 100 ms, so it must not run on the Swing event thread, where it would
	 * stop the click that ends the wait. The font index comes back as a double, e.g. index 3 as
	 * 3.0.
	 */
	public double[] vericiktisi() {

		while (basildi == false) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException ie) {
				System.err.println(ie.toString());
			}
		}

		double[] fvalues = { P, Tmax,fontnumber};
		
		cerceve.setVisible(false);

		return fvalues;
	}

	protected void finalize() throws Throwable {
		super.finalize();
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		// Text that is not a number throws NumberFormatException here, leaving basildi false, so
		// the wait goes on until valid values are entered.
		P = Double.parseDouble(jt1.getText());
		Tmax = Double.parseDouble(jt2.getText());
		fontnumber = fontlist.getSelectedIndex(); 
		
		// Set last so the three values are stored before the waiting thread can see the flag.
		basildi = true;


	}

	public static void main(String args[]) {
		Text.print(new input_psT().vericiktisi());
	}
}
