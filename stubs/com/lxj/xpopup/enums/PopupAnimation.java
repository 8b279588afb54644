// Stand-in for XPopup's PopupAnimation: the animation names a popup may ask for (this stand-in does not animate).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter
}
