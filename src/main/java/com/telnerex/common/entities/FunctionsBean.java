/*
 * Describes one function entry with links, icons, error fallbacks and integer type flags, and
 * gives it value equality so beans with the same content compare and hash alike. equals and
 * hashCode read the same eighteen fields, which keeps equal objects on equal hashes; a field added
 * to one must be added to the other.
 */
package com.telnerex.common.entities;

import java.util.List;
import java.util.Objects;

public class FunctionsBean {
    public String funcUrl;
    public String iconFuncUrl;
    public String funcId;
    public String name;
    public String extend;
    public String shortDescription;
    public String iconUrl;
    public String errorJumpUrl;
    public String errorNote;
    public String jumpWxMiniAppId;
    public String jumpWxMiniId;
    public String componentStyle;
    public int preconditionFlag;
    public int type;
    public int jumpType;
    public List<String> backgroundUrls;
    public List<String> iconUrls;
    public List<String> cornerMarkUrls;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Because this uses getClass rather than instanceof, a subclass instance never equals a
        // plain FunctionsBean, even when every field matches.
        if (obj == null || getClass() != obj.getClass()) return false;
        FunctionsBean that = (FunctionsBean) obj;
        // Objects.equals treats two nulls as equal. The lists compare element by element in order,
        // so the same URLs in a different order make two beans unequal.
        return preconditionFlag == that.preconditionFlag &&
                type == that.type &&
                jumpType == that.jumpType &&
                Objects.equals(funcUrl, that.funcUrl) &&
                Objects.equals(iconFuncUrl, that.iconFuncUrl) &&
                Objects.equals(funcId, that.funcId) &&
                Objects.equals(name, that.name) &&
                Objects.equals(extend, that.extend) &&
                Objects.equals(shortDescription, that.shortDescription) &&
                Objects.equals(backgroundUrls, that.backgroundUrls) &&
                Objects.equals(iconUrls, that.iconUrls) &&
                Objects.equals(cornerMarkUrls, that.cornerMarkUrls) &&
                Objects.equals(iconUrl, that.iconUrl) &&
                Objects.equals(errorJumpUrl, that.errorJumpUrl) &&
                Objects.equals(errorNote, that.errorNote) &&
                Objects.equals(jumpWxMiniAppId, that.jumpWxMiniAppId) &&
                Objects.equals(jumpWxMiniId, that.jumpWxMiniId) &&
                Objects.equals(componentStyle, that.componentStyle);
    }

    @Override
    public int hashCode() {
        // The hash reads mutable public fields, so changing a bean after it is put in a HashSet,
        // or used as a HashMap key, leaves it in the wrong bucket.
        return Objects.hash(funcUrl, iconFuncUrl, funcId, name, extend, shortDescription, backgroundUrls, iconUrls, cornerMarkUrls, iconUrl, errorJumpUrl, errorNote, preconditionFlag, type, jumpType, jumpWxMiniAppId, jumpWxMiniId, componentStyle);
    }
}
