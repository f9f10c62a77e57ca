import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.JFrame;

/**
 * Writes a use case to a file and reads it back. The FullDescription is serialized as a whole,
 * with its paths, actors and conditions.
 */
public class MySave {

	/**
	 * name is the file's own name; the file written is the one at path. Returns true when the
	 * whole description was written.
	 */
	public boolean saveData(FullDescription f, String name, String path) {
		try {
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path));
			out.writeObject(f);
			out.close();
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Returns null when the file can't be read as a saved description; MainMenu then says
	 * "Invalid file format" in frame.
	 */
	public FullDescription loadData(String path, JFrame frame) {
		try {
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(path));
			Object read = in.readObject();
			in.close();
			return (FullDescription) read;
		} catch (Exception e) {
			return null;
		}
	}
}
