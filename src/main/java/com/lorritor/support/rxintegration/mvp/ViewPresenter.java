/*
 * Holds the IView that a presenter reports to, kept visible to subclasses.
 */
package com.lorritor.support.rxintegration.mvp;

public class ViewPresenter implements ViewAware {
    protected IView view;

    public ViewPresenter(IView view) {
        this.view = view;
    }
}
