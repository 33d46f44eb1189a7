package com.lorritor.support.rxintegration.mvp;

/*Presenter ：MVP 中处理各种业务逻辑和事件的地方
* */
public interface Presenter{


}
