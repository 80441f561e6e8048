package cybevel

/**
 * A view holder that carries the id of the item it shows as its title (null while unbound).
 */
interface HasTitle {
    var title: String?
}
