import javax.swing.table.AbstractTableModel;

// Table Model Class

class steamModel extends AbstractTableModel {
	/**
	 * Rows come from the steam object, and each row must hold at least four entries to match the
	 * four column headers.
	 */
	private static final long serialVersionUID = 8572856L;
	Object[][] veri;
	String[] baslik = { "ref no", "Property ", "Value ", "Units" };
	steam st;

	public steamModel(String unit, String pair, double v1, double v2) {
		st = new steam();
		st.setUnit(unit);
		veri = st.toString(pair, v1, v2);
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

	public void setValueAt(Object data, int row, int col) {
		// Edits go into the current array and are lost when setValues replaces it.
		veri[row][col] = data;
	}

	/**
	 * Replaces the whole data array, so the row count follows the new result, and tells the
	 * listening tables.
	 */
	public void setValues(String unit, String pair, double v1, double v2) {
		st.setUnit(unit);
		veri = st.toString(pair, v1, v2);
		fireTableDataChanged();
	}

	public boolean isCellEditable(int row, int col) {
		return true;
	}
}
