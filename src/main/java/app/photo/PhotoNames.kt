// Maps the compiled build's made-up names of package app.photo onto the tree's own: the photo
// picker's state, which com.bumptech.glide.c.c (the picker's dialog) takes, is the picker itself.
package app.photo

typealias PhotoState = com.bumptech.glide.c.PhotoPicker
