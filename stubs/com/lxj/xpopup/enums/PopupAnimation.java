// Stand-in for XPopup's PopupAnimation: animation names (this stand-in does not animate).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
  ScaleAlphaFromCenter
}
