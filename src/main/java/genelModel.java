import javax.swing.table.AbstractTableModel;

// Table model for any rows of values: rows from veri, column names from baslik

class genelModel extends AbstractTableModel {
	private static final long serialVersionUID = 4682015L;
	Object[][] veri;
	String[] baslik;

	/**
	 * Both arrays are kept as given; each row of veri needs at least as many entries as baslik.
	 */
	public genelModel(Object[][] veri, String[] baslik) {
		this.veri = veri;
		this.baslik = baslik;
	}

	public int getRowCount() {
		return veri.length;
	}

	public int getColumnCount() {
		return baslik.length;
	}

	public Object getValueAt(int row, int col) {
		return veri[row][col];
	}

	public String getColumnName(int col) {
		return baslik[col];
	}
}
