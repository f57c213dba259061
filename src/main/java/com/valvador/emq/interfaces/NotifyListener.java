/*
 * Navigation callbacks that switch fragments by integer id, optionally with back-stack,
 * remove-current and Bundle arguments, plus one that shows other material.
 */
package com.valvador.emq.interfaces;

import android.os.Bundle;

public interface NotifyListener {
     void changeFragment(int fragmentId);
     void changeFragment(int fragmentId, boolean addToBackStack, boolean removeCurrentFragment, Bundle bundle);
     void changeFragment(int fragmentId, boolean addToBackStack);
     void showOtherMaterial();
}
