import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// closing the window ends the program
public class BasicWindowMonitor extends WindowAdapter {

	public void windowClosing(WindowEvent e) {
		// System.exit ends the whole JVM, so every other open window closes too.
		e.getWindow().dispose();
		System.exit(0);
	}
}
