/*
 * Holds one tag-cloud entry: an id, two texts, and highlight and selection flags that both start
 * false.
 */
package comment.flexbox.adapter

/**
 * 标签云的一项：主文案、副文案（如评价数），是否高亮、是否选中
 */
class CommentTypeData(var id: String?, var mainText: String?, var subText: String?) {
    var highlighted: Boolean = false
    var selected: Boolean = false
}
