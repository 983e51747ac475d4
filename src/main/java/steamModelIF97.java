/*
 * Table model that shows water and steam properties as rows of four columns, each row filled by
 * steamIAPWS_IF97.toStringC from a property-pair code and its two values.
 */
import javax.swing.table.AbstractTableModel;

class steamModelIF97 extends AbstractTableModel {

	private static final long serialVersionUID = 8572856L;
	Object veri[][];
	String baslik[] = { "ref no", "Property ", "Value ", "Units" };

	steamIAPWS_IF97 st;

	public steamModelIF97(String unit, String pair, double v1, double v2) {

		st = new steamIAPWS_IF97();

		veri = st.toStringC(pair, v1, v2);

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

	public void setValueAt(Object deger, int row, int col) {
		veri[row][col] = deger;

	}

	/**
	 * Replaces all rows and notifies the table, discarding any edits made through setValueAt.
	 */
	public void setValues(String unit, String pair, double v1, double v2) {
		veri = st.toStringC(pair, v1, v2);
		fireTableDataChanged();

	}

	public boolean isCellEditable(int row, int col) {
		return true;
	}

}
