import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;

// shows numbers in a table window
public class Text {

	// one row, columns numbered from 0
	public static void print(double[] A) {
		// Column headers are the indices as text, so a row of n values is labelled "0" to "n-1".
		String[] baslik = new String[A.length];
		for (int i = 0; i < A.length; i++)
			baslik[i] = "" + i;
		// The row is wrapped as a one-row matrix and shown in a window with an empty title.
		print(new double[][] { A }, baslik, "");
	}

	// one table row for each row of A, columns named by baslik, window titled baslik1
	public static void print(double[][] A, String[] baslik, String baslik1) {
		Object[][] veri = new Object[A.length][];
		for (int i = 0; i < A.length; i++) {
			veri[i] = new Object[A[i].length];
			for (int j = 0; j < A[i].length; j++)
				veri[i][j] = A[i][j];
		}
		JTable table = new JTable(new genelModel(veri, baslik));
		JFrame frame = new JFrame(baslik1);
		frame.addWindowListener(new BasicWindowMonitor());
		frame.getContentPane().add(new JScrollPane(table));
		frame.pack();
		frame.setVisible(true);
	}
}
