package B4

// Maps the compiled build's shrunk name B4.i_2 onto emoji2's MetadataRepo, the result that
// ComposeUiUtils' onResult takes (with onError, the two members of emoji2's
// EmojiCompat.MetadataRepoLoaderCallback).

typealias i_2 = androidx.emoji2.text.MetadataRepo
