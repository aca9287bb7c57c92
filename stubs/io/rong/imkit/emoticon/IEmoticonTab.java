// Stands in for io.rong.imkit.emoticon.IEmoticonTab (RongCloud IM kit): a tab of the emoticon
// panel. The stand-in's input bar has no emoticon panel, so no member is needed.
package io.rong.imkit.emoticon;

public interface IEmoticonTab {
}
