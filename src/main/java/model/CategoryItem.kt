package model

/**
 * One category of the catalogue, as CategoryParser reads it: the key its pack file is named after,
 * its image URL, the title shown, and the title and image background colours ("#RRGGBB").
 */
class CategoryItem(
    val categoryKey: String,
    val image: String,
    val title: String,
    val titleColor: String,
    val imageColor: String
)
