/*
 * Forwards each file a scan reports to its owner's load(FileHandle), which records the file and
 * may queue it.
 */
package com.peltanex.littlewarbattles.util.assets;

import com.badlogic.gdx.files.FileHandle;

class LoadConsumer implements Consumer<FileHandle> {

    final BaseRegistry owner;

    LoadConsumer(BaseRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void accept(FileHandle file) {
        owner.load(file);
    }
}
