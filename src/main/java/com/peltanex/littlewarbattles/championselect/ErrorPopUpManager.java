/*
 * Shows two-line error popups on the layer's inherited stage and origin. The popup shower is
 * supplied through setPopup.
 */
package com.peltanex.littlewarbattles.championselect;

import com.peltanex.littlewarbattles.battlehud.TwoLineMessagePopupShower;
import com.peltanex.littlewarbattles.util.Logger2;

public final class ErrorPopUpManager extends StageLayer {

    private static ErrorPopUpManager instance = null;
    private TwoLineMessagePopupShower popup;

    public static ErrorPopUpManager getInstance() {
        // Created lazily on first access; later calls return the same instance.
        if (instance == null) {
            instance = new ErrorPopUpManager();
        }
        return instance;
    }

    protected ErrorPopUpManager() {
        Logger2.getInstance().log("MenuPopUpManager::Instanciating ");
    }

    public final void setPopup(TwoLineMessagePopupShower popup) {
        this.popup = popup;
    }
    public final void showError(String topMessage, String bottomMessage) {
        // Needs setPopup to have been called first, otherwise popup is null and this throws a
        // NullPointerException.
        popup.showTwoLinePopup(stage, originX, originY, topMessage, bottomMessage);
    }
}
