/*
 * Holds a text asset's whole contents as one String. Byte sources are decoded with the platform
 * default charset.
 */
package com.peltanex.littlewarbattles.util.assets;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;

public class Text {

    private String string;

    /**
     * Reads the entire file into memory in one call.
     */
    public Text(FileHandle file) {
        this.string = new String(file.readBytes());
    }

    /**
     * The string round-trips through default-charset bytes, so characters the charset can't encode
     * may change.
     */
    public Text(String s) {
        this.string = new String(s.getBytes());
    }

    public Text(byte[] bytes) {
        this.string = new String(bytes);
    }

    public Text() {
        this.string = new String("".getBytes());
    }

    public Text(Text text) {
        this.string = new String(text.getString().getBytes());
    }

    public void clear() {
        this.string = new String("".getBytes());
    }

    /**
     * Returns the stored string exactly as getString does.
     */
    public String getJson() {
        Json json = new Json();
        return string;
    }

    public String getString() {
        return string;
    }

    public void setString(String s) {
        this.string = s;
    }
}
