/*
 * Chapter selection screen built on the resolver base screen. That base asks it for a popup per
 * item, through createActor, and for an action per index, through createAction. Each action, when
 * run, selects that index on a SlotSelector that onInit creates from the input controller.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.peltanex.littlewarbattles.controllers.InputController;
import com.peltanex.littlewarbattles.controllers.SlotSelector;
import com.peltanex.littlewarbattles.resolver.BaseScreen;
import com.peltanex.littlewarbattles.util.text.Message;
import com.peltanex.littlewarbattles.util.text.Translations;

public final class ChapterSelectScreen extends BaseScreen {

    // Translated Khael texts, handed out in turn to each created item
    private static StringCycler khaelImages = new StringCycler(Translations.getInstance().translate(Message.Khael1),
            Translations.getInstance().translate(Message.Khael2), Translations.getInstance().translate(Message.Khael6),
            Translations.getInstance().translate(Message.Khael3), Translations.getInstance().translate(Message.Khael4),
            Translations.getInstance().translate(Message.Khael5));

    // Control for selecting items based on input
    SlotSelector selector;

    public ChapterSelectScreen(Skin skin) {
        super(skin);
    }

    @Override
    protected final PopupDialog createActor(Runnable action) {
        // Each call advances the shared cycler, so consecutive popups get consecutive texts.
        return new ConfirmPopup(skin, action, khaelImages.next());
    }

    @Override
    protected final void onInit(InputController controller) {
        selector = new SlotSelector(controller);
    }

    @Override
    protected final Runnable createAction(int index) {
        // A new runnable per index, bound to this screen.
        return new ChapterSelectRunnable(this, index);
    }
}
