/*
 * Table model with name, value and unit columns. Its rows come from yashava.toString1 for a
 * property pair and three values, after the unit has been set on the same yashava object.
 */
import javax.swing.table.AbstractTableModel;

class yashavaModel extends AbstractTableModel {

	private static final long serialVersionUID = 23890579687L;
	Object veri[][];
	String baslik[] = { "İsim ", "Değer ", "Birim" };

	yashava st;

	public yashavaModel(String unit, String pair, double v1, double v2, double v3) {

		st = new yashava();

		st.setUnit(unit);

		veri = st.toString1(pair, v1, v2, v3);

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
	 * Joins column 0 with single spaces; readValue and readUnit do the same for columns 1 and 2,
	 * with a run of spaces and with no separator.
	 */
	public String readName() {

		String s = "";

		for (int i = 0; i < veri.length; i++)

		{
			s = s + veri[i][0] + " ";

		}

		return s;

	}

	public String readValue() {

		String s = "";

		for (int i = 0; i < veri.length; i++)

		{
			s = s + veri[i][1] + "              ";

		}

		return s;

	}

	public String readUnit() {

		String s = "";

		for (int i = 0; i < veri.length; i++)

		{
			s = s + veri[i][2] + "";

		}

		return s;

	}

	/**
	 * Replaces the whole row array and tells the listening tables; cell edits made through
	 * setValueAt are lost.
	 */
	public void setValues(String unit, String pair, double v1, double v2, double v3) {
		st.setUnit(unit);
		veri = st.toString1(pair, v1, v2, v3);
		fireTableDataChanged();

	}

	/**
	 * Every cell is editable; edits go straight into veri and show in the read methods until
	 * setValues replaces the rows.
	 */
	public boolean isCellEditable(int row, int col) {
		return true;
	}

}
