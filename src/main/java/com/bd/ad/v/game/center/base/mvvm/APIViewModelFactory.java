/*
 * Singleton factory that creates view models by reflection, trying the API constructor first and
 * the no-argument one second.
 */
package com.bd.ad.v.game.center.base.mvvm;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.http.ApiProvider;

/**
 * Builds the app's view models: one with an (API) constructor gets ApiProvider.getApi(), any
 * other is built with its no-argument constructor.
 */
public class APIViewModelFactory implements ViewModelProvider.Factory {

    private static final APIViewModelFactory INSTANCE = new APIViewModelFactory();

    public static APIViewModelFactory getInstance() {
        return INSTANCE;
    }

    private APIViewModelFactory() {
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            try {
                // getConstructor finds only public constructors, so an (API) constructor that is
                // not public falls through to the no-argument one.
                return modelClass.getConstructor(API.class).newInstance(ApiProvider.getApi());
            } catch (NoSuchMethodException e) {
                // If this public constructor is also missing, the second NoSuchMethodException
                // goes to the outer catch.
                return modelClass.getConstructor().newInstance();
            }
        } catch (Exception e) {
            // Any reflection failure is rethrown unchecked with the class name, including an
            // exception thrown inside the constructor.
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
