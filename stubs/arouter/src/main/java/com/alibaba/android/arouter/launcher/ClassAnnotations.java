// Stand-in for ARouter (arouter-api): reads @Route and @Autowired, kept only in class files (CLASS retention), from class-file bytes.
package com.alibaba.android.arouter.launcher;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** The ARouter annotations of one class file: the route path and the autowired fields. */
final class ClassAnnotations {

    static final String ROUTE = "Lcom/alibaba/android/arouter/facade/annotation/Route;";
    static final String AUTOWIRED = "Lcom/alibaba/android/arouter/facade/annotation/Autowired;";

    /** @Route path, or null. */
    String routePath;
    /** Field name -> its @Autowired values (name, required), in declaration order. */
    final Map<String, Map<String, Object>> autowired = new LinkedHashMap<>();

    private Object[] pool;

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static ClassAnnotations parse(InputStream stream) throws IOException {
        ClassAnnotations result = new ClassAnnotations();
        DataInputStream in = new DataInputStream(stream);
        if (in.readInt() != 0xCAFEBABE) {
            throw new IOException("not a class file");
        }
        in.readUnsignedShort();
        in.readUnsignedShort();
        result.readPool(in);
        in.readUnsignedShort(); // access
        in.readUnsignedShort(); // this
        in.readUnsignedShort(); // super
        int interfaces = in.readUnsignedShort();
        for (int i = 0; i < interfaces; i++) {
            in.readUnsignedShort();
        }
        int fields = in.readUnsignedShort();
        for (int i = 0; i < fields; i++) {
            in.readUnsignedShort();
            String name = result.utf8(in.readUnsignedShort());
            in.readUnsignedShort();
            Map<String, Map<String, Object>> found = result.readAttributes(in);
            if (found.containsKey(AUTOWIRED)) {
                result.autowired.put(name, found.get(AUTOWIRED));
            }
        }
        int methods = in.readUnsignedShort();
        for (int i = 0; i < methods; i++) {
            in.readUnsignedShort();
            in.readUnsignedShort();
            in.readUnsignedShort();
            result.readAttributes(in);
        }
        Map<String, Map<String, Object>> found = result.readAttributes(in);
        if (found.containsKey(ROUTE)) {
            // Only the path element is kept; ARouter's @Route also has elements such as group,
            // priority and extras, which readPairs reads here but this stub then drops.
            result.routePath = (String) found.get(ROUTE).get("path");
        }
        return result;
    }

    private void readPool(DataInputStream in) throws IOException {
        int count = in.readUnsignedShort();
        pool = new Object[count];
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            switch (tag) {
                case 1: pool[i] = in.readUTF(); break;
                case 3: pool[i] = in.readInt(); break;
                case 4: pool[i] = in.readFloat(); break;
                case 5: pool[i] = in.readLong(); i++; break;
                case 6: pool[i] = in.readDouble(); i++; break;
                case 7: case 8: case 16: case 19: case 20: in.readUnsignedShort(); break;
                case 9: case 10: case 11: case 12: case 17: case 18: in.readInt(); break;
                case 15: in.readUnsignedByte(); in.readUnsignedShort(); break;
                default: throw new IOException("bad constant tag " + tag);
            }
        }
    }

    private String utf8(int index) {
        return (String) pool[index];
    }

    /** Reads an attribute table; returns the annotations found in it by type descriptor. */
    private Map<String, Map<String, Object>> readAttributes(DataInputStream in) throws IOException {
        Map<String, Map<String, Object>> annotations = new HashMap<>();
        int count = in.readUnsignedShort();
        for (int i = 0; i < count; i++) {
            String name = utf8(in.readUnsignedShort());
            int length = in.readInt();
            if ("RuntimeInvisibleAnnotations".equals(name) || "RuntimeVisibleAnnotations".equals(name)) {
                int n = in.readUnsignedShort();
                for (int j = 0; j < n; j++) {
                    String type = utf8(in.readUnsignedShort());
                    annotations.put(type, readPairs(in));
                }
            } else {
                in.readFully(new byte[length]);
            }
        }
        return annotations;
    }

    private Map<String, Object> readPairs(DataInputStream in) throws IOException {
        Map<String, Object> values = new HashMap<>();
        int pairs = in.readUnsignedShort();
        for (int k = 0; k < pairs; k++) {
            String key = utf8(in.readUnsignedShort());
            values.put(key, readValue(in));
        }
        return values;
    }

    private Object readValue(DataInputStream in) throws IOException {
        int tag = in.readUnsignedByte();
        switch (tag) {
            case 's':
            case 'B': case 'C': case 'D': case 'F': case 'I': case 'J': case 'S':
                return pool[in.readUnsignedShort()];
            case 'Z':
                return ((Integer) pool[in.readUnsignedShort()]) != 0;
            case 'e':
                in.readUnsignedShort();
                return utf8(in.readUnsignedShort());
            case 'c':
                return utf8(in.readUnsignedShort());
            case '@':
                in.readUnsignedShort();
                return readPairs(in);
            case '[': {
                int n = in.readUnsignedShort();
                Object[] array = new Object[n];
                for (int i = 0; i < n; i++) {
                    array[i] = readValue(in);
                }
                return array;
            }
            default:
                throw new IOException("bad element tag " + (char) tag);
        }
    }
}
