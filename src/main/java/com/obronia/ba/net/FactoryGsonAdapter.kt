/*
 * Provides a Gson type adapter factory that wraps the next adapter for each requested type, so a
 * failed read yields null instead of throwing. Writes pass straight through to the delegate. On a
 * read error, the wrapper skips the value at the reader's current position so the enclosing parse
 * can continue.
 */
package com.obronia.ba.net

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * GSON 的中间操作类，拦截异常JSON返回
 */
class FactoryGsonAdapter : TypeAdapterFactory {
    override fun <T> create(gson: Gson?, type: TypeToken<T>?): TypeAdapter<T> {
        // getDelegateAdapter skips this factory, so the wrapper never returns itself; a null gson
        // leaves adapter null, and then every read returns null and writes do nothing.
        val adapter: TypeAdapter<T>? = gson?.getDelegateAdapter(this, type)

        return object : TypeAdapter<T>() {
            // This skips one value, with every entry of an array or object, recursing into names,
            // so the reader stays positioned and the enclosing parse can continue.
            private fun consumeAll(jr: JsonReader) {
                // When nothing remains in the current array or object, nothing is consumed.
                if (jr.hasNext()) {
                    val t = jr.peek()
                    if (t == JsonToken.STRING) {
                        jr.nextString()
                    }
                    if (t == JsonToken.BEGIN_ARRAY) {
                        jr.beginArray()
                        while (jr.hasNext()) consumeAll(jr)
                        jr.endArray()
                    }
                    if (t == JsonToken.BEGIN_OBJECT) {
                        jr.beginObject()
                        while (jr.hasNext()) consumeAll(jr)
                        jr.endObject()
                    }
                    if (t == JsonToken.END_ARRAY) {
                        jr.endArray()
                    }
                    if (t == JsonToken.END_OBJECT) {
                        jr.endObject()
                    }
                    if (t == JsonToken.NUMBER) {
                        // Numbers are read as strings, so any numeric form is consumed without a
                        // conversion error.
                        jr.nextString()
                    }
                    if (t == JsonToken.BOOLEAN) {
                        jr.nextBoolean()
                    }
                    if (t == JsonToken.NAME) {
                        jr.nextName()
                        consumeAll(jr)
                    }
                    if (t == JsonToken.NULL) {
                        jr.nextNull()
                    }
                }
            }

            override fun write(out: JsonWriter?, value: T?) {
                adapter?.write(out, value)
            }

            override fun read(jr: JsonReader): T? {
                var o: T? = null
                try {
                    o = adapter?.read(jr)
                } catch (t: Throwable) {
                    // Skipping starts from wherever the delegate stopped, which depends on how far
                    // the delegate read before it failed.
                    consumeAll(jr)
                }
                // o stays null when the delegate threw, so the bad value maps to null in the
                // result.
                return o
            }
        }
    }
}
