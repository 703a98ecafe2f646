/*
 * Formats any object as pretty-printed JSON through one shared Gson instance. byte[] and int[]
 * values are written only as a string giving element type and length, not as their contents.
 */
package privinix.support.trace;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Type;

public class ObjectPrinter {
    private static final ObjectPrinter instance = new ObjectPrinter();
    private GsonBuilder gsonBuilder;
    private Gson gson;

    private ObjectPrinter() {
        gsonBuilder = new GsonBuilder();
        ArrayPrinterAdapter<byte[]> adapterByte = new ArrayPrinterAdapter<byte[]>();
        adapterByte = new ArrayPrinterAdapter<byte[]>();
        gson = gsonBuilder.registerTypeAdapter(byte[].class, adapterByte)
                .registerTypeAdapter(int[].class, new ArrayPrinterAdapter<int[]>())
                .setPrettyPrinting()
                .create();
    }


    public static ObjectPrinter getInstance() {
        return instance;
    }

    public String format(Object obj) {
        // Null gives the fixed text NULL OBJECT instead of JSON.
        if (obj == null) return "NULL OBJECT";

        return gson.toJson(obj);
    }


    /**
     * Write-only adapter: every read throws IOException.
     */
    public static class ArrayPrinterAdapter<E> extends TypeAdapter<Object> {
        private ArrayPrinterAdapter() {
        }

        @Override
        public Object read(JsonReader jsonReader) throws IOException {

            throw new IOException("ArrayPrinterAdapter can't parse json string , only print obj");
        }

        @Override
        public void write(JsonWriter jsonWriter, Object object) throws IOException {
            String ret;
            if (object == null) {
                // A null array is written as [0].
                ret = "[0]";
            } else {
                Type objType = $Gson$Types.getArrayComponentType(object.getClass());
                final int len = Array.getLength(object);
                // For a 16-element byte[] the component type prints as byte, giving byte[16].
                ret = objType + "[" + len + "]";
            }

            jsonWriter.value(ret);
        }

    }

}
