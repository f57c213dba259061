/*
 * Builds NewGridActivityViewModel through its no-argument constructor when the requested class is
 * that type or a supertype of it; any other requested class gets IllegalStateException.
 */
package com.se.module.seeasylabel.startProjectScreen;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class NewGridActivityViewModelFactory implements ViewModelProvider.Factory {
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass)
    {
        if (modelClass.isAssignableFrom(NewGridActivityViewModel.class)) {
            return (T) new NewGridActivityViewModel();
        }
        throw new IllegalStateException("Unhandled ViewModel type");
    }
}
