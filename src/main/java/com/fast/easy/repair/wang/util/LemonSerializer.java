package com.fast.easy.repair.wang.util;

import android.content.Context;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Keeps a Serializable object in a private file. Readers subclass it with the type to read, e.g.
 * new LemonSerializer&lt;UserBean&gt;() {}.readFileToObject(context, file), so the type is known at run time.
 */
public class LemonSerializer<T> {

    /**
     * The object stored in the file, or null when the file is missing, empty, unreadable or holds another type.
     */
    @SuppressWarnings("unchecked")
    public T readFileToObject(Context context, String fileName) {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(context.openFileInput(fileName));
            Object obj = in.readObject();
            return ((Class<?>) type).isInstance(obj) ? (T) obj : null;
        } catch (Exception e) {
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * Writes the object to the file; null leaves the file empty.
     */
    public static void writeObjectToFile(Context context, String fileName, Object obj) {
        ObjectOutputStream out = null;
        try {
            if (obj == null) {
                context.openFileOutput(fileName, Context.MODE_PRIVATE).close();
            } else {
                out = new ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE));
                out.writeObject(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
