/*
 * Base for registries that gather asset files under index/namespace and later expose them through
 * a key map built by a subclass. Calls run in order. load(AssetManager) scans, and LoadConsumer
 * hands each file to load(FileHandle), which records it and lets the subclass queue it. map()
 * turns the recorded files into the registry map, and get() reads that map, so get before map
 * finds no map.
 */
package com.peltanex.littlewarbattles.util.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseRegistry<T> {

    protected AssetManager assetManager;
    private AssetsRegistry assetsRegistry;
    private List assetsfiles;
    protected Map registry;
    protected final String root;
    private final String index;
    private final String namespace;

    private Consumer<FileHandle> scan = new LoadConsumer(this);

    public BaseRegistry(String index, String namespace) {
        this.index = index;
        this.namespace = namespace;
        // This is the same string scan uses as its prefix, so toRelativePath strips exactly the
        // scanned prefix.
        root = index + "/" + namespace;
    }

    /**
     * Keys are tried in the lookup's order and the first non-null hit wins; if nothing matches,
     * the result is null.
     */
    public T get(ILookup recipe) {

        Object result = null;

        List keys = recipe.getKeys();
        for (Object key : keys) {
            result = registry.get(key);
            if (result != null)
                break;
        }
        return (T) result;
    }

    protected Map getRegistry() {
        return registry;
    }

    public void load(AssetManager assetManager) {
        this.assetManager = assetManager;
        assetsfiles = new ArrayList<FileHandle>();
        assetsRegistry = new AssetsRegistry(this.assetManager);
        assetsRegistry.scan(index, namespace, scan);
    }

    /**
     * Every scanned file is recorded for map(), even one the manager already holds. Only files not
     * yet in the manager are passed to loadFile.
     */
    protected void load(FileHandle file) {
        assetsfiles.add(file);
        if (!assetManager.containsAsset(file.path())) {
            loadFile(file);
        }
    }

    protected abstract void loadFile(FileHandle file);

    protected abstract Map map(List<FileHandle> files);

    public void map() {
        registry = map(assetsfiles);
    }

    /**
     * Drops the first root.length() characters. With root "data/units", "data/units/a.json"
     * becomes "/a.json"; a shorter path makes substring throw.
     */
    protected String toRelativePath(String path) {
        return path.substring(root.length(), path.length());
    }
}
