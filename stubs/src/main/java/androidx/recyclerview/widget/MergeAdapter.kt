// Stand-in for androidx.recyclerview.widget.MergeAdapter (recyclerview 1.2.0-alpha, not served):
// the served recyclerview 1.2.1 ships the same adapter under the name ConcatAdapter.
package androidx.recyclerview.widget

typealias MergeAdapter = ConcatAdapter
