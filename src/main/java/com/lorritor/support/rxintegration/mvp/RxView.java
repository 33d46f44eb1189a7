/*
 * Activity base that implements IView with empty bodies: showMessage switches over every
 * MessageType but takes no action in any branch, and the loading methods do nothing.
 */
package com.lorritor.support.rxintegration.mvp;

import androidx.appcompat.app.AppCompatActivity;

public class RxView extends AppCompatActivity implements IView {
    @Override
    public void showMessage(MessageType type, String msg) {
        switch (type){
            case SUCCESS:
                break;
            case ERROR:
                break;
            case WARNING:
                break;
            case DEFAULT:
                break;
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
