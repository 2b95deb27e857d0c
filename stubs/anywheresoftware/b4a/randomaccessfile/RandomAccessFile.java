// Stand-in for the RandomAccessFile library, written for this project: writes and reads objects
// (arrays, strings, numbers, booleans and objects with public fields) at a position, optionally
// compressed. Each record is its length, a compressed flag and the data.
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public class RandomAccessFile {
	public long CurrentPosition;
	private java.io.RandomAccessFile file;

	public void Initialize(String dir, String fileName, boolean readOnly) throws IOException {
		file = new java.io.RandomAccessFile(new java.io.File(dir, fileName), readOnly ? "r" : "rw");
		CurrentPosition = 0;
	}

	public void Close() throws IOException {
		file.close();
	}

	public void WriteObject(Object o, boolean compress, long position) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		OutputStream body = compress ? new DeflaterOutputStream(bytes) : bytes;
		DataOutputStream out = new DataOutputStream(body);
		write(out, o);
		out.close();
		file.seek(position);
		file.writeInt(bytes.size());
		file.writeBoolean(compress);
		file.write(bytes.toByteArray());
		CurrentPosition = file.getFilePointer();
	}

	public Object ReadObject(long position) throws Exception {
		file.seek(position);
		byte[] data = new byte[file.readInt()];
		boolean compressed = file.readBoolean();
		file.readFully(data);
		CurrentPosition = file.getFilePointer();
		InputStream body = new ByteArrayInputStream(data);
		return read(new DataInputStream(compressed ? new InflaterInputStream(body) : body));
	}

	private static ArrayList<Field> fields(Class<?> cls) {
		ArrayList<Field> fields = new ArrayList<Field>();
		for (Field f : cls.getFields())
			if (!Modifier.isStatic(f.getModifiers()))
				fields.add(f);
		return fields;
	}

	private static void write(DataOutputStream out, Object o) throws Exception {
		if (o == null) {
			out.writeByte('N');
		} else if (o instanceof String) {
			out.writeByte('S');
			out.writeUTF((String) o);
		} else if (o instanceof Boolean) {
			out.writeByte('B');
			out.writeBoolean((Boolean) o);
		} else if (o instanceof Integer) {
			out.writeByte('I');
			out.writeInt((Integer) o);
		} else if (o instanceof Number) {
			out.writeByte('D');
			out.writeDouble(((Number) o).doubleValue());
		} else if (o.getClass().isArray()) {
			out.writeByte('A');
			out.writeUTF(o.getClass().getComponentType().getName());
			out.writeInt(Array.getLength(o));
			for (int i = 0; i < Array.getLength(o); i++)
				write(out, Array.get(o, i));
		} else {
			out.writeByte('O');
			out.writeUTF(o.getClass().getName());
			ArrayList<Field> fields = fields(o.getClass());
			out.writeInt(fields.size());
			for (Field f : fields) {
				out.writeUTF(f.getName());
				write(out, f.get(o));
			}
		}
	}

	private static Object read(DataInputStream in) throws Exception {
		switch (in.readByte()) {
		case 'N':
			return null;
		case 'S':
			return in.readUTF();
		case 'B':
			return in.readBoolean();
		case 'I':
			return in.readInt();
		case 'D':
			return in.readDouble();
		case 'A': {
			Object array = Array.newInstance(Class.forName(in.readUTF()), in.readInt());
			for (int i = 0; i < Array.getLength(array); i++)
				Array.set(array, i, read(in));
			return array;
		}
		default: {
			Class<?> cls = Class.forName(in.readUTF());
			Object o = cls.getDeclaredConstructor().newInstance();
			for (int n = in.readInt(); n > 0; n--)
				cls.getField(in.readUTF()).set(o, read(in));
			return o;
		}
		}
	}
}
