package com.renvitec.ui.shadow.honghu;

/** 阴影背景 Drawable 的标记接口 */
interface IDrawableHideMethod {
}
