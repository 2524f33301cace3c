/*
 * Sound-specific asset registry: loadFile queues only .ogg files on the asset manager, and map
 * later keys the loaded sounds; map needs those loads finished, since AssetManager.get throws
 * otherwise.
 */
package com.peltanex.littlewarbattles.sonourus;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.peltanex.littlewarbattles.util.assets.BaseRegistry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseSoundRegistry extends BaseRegistry<Sound> {

	public BaseSoundRegistry(String rootFolder, String filterKey) {
		super(rootFolder, filterKey);
	}

	protected  boolean isSupportedSound(FileHandle file){
		return file.extension().equals("ogg");
	}

	@Override
	protected void loadFile(FileHandle file){
		if(isSupportedSound(file)) assetManager.load(file.path(), Sound.class);
	}

	@Override
	protected  Map map(List<FileHandle> filesList){
		Map<String, Sound> map = new HashMap<String, Sound>();

		for (FileHandle file : filesList) {
			// Keys are lowercased, so paths differing only in case collide and the later file in
			// the list wins.
			String key = toRelativePath(file.pathWithoutExtension()).toLowerCase();
			map.put(key, assetManager.get(file.path(), Sound.class));
		}

		return map;
	}

}
