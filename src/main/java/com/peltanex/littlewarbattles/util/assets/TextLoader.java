/*
 * AssetManager loader that turns a file into a Text. loadAsync reads the file, and loadSync
 * returns that result and clears it. The two steps share the text field, so each asset's loadAsync
 * must be followed by its own loadSync before another begins.
 */
package com.peltanex.littlewarbattles.util.assets;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;

public class TextLoader extends AsynchronousAssetLoader<Text, TextLoader.TextParameter> {

    Text text;

    public TextLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public Array getDependencies(String fileName, FileHandle file, TextParameter parameter) {
        return null;
    }

    @Override
    public void loadAsync(AssetManager manager, String fileName, FileHandle file, TextParameter parameter) {
        text = null;
        text = new Text(file);
    }

    @Override
    public Text loadSync(AssetManager manager, String fileName, FileHandle file, TextParameter parameter) {
        Text result = text;
        // Clearing the field afterwards stops the loader from keeping a reference to the returned
        // Text.
        text = null;
        return result;
    }

    /**
     * Has no options; AssetsRegistry passes a fresh instance with each load.
     */
    public static class TextParameter extends AssetLoaderParameters<Text> {
    }
}
