/*
 * Builds a list screen in code, with no layout file. The packs arrive as a parcelable list extra,
 * their names fill a stock single-line adapter, and a tap sends the pack at that position to the
 * details screen as a parcelable extra.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.packlist

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.packdetails.StickerPackDetailsActivity
import model.StickerPack

/** The packs of one category, handed over by EntryActivity; a tap opens a pack's details. */
class StickerPackListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! makes a launch without the "sticker_pack_list" extra crash here, so the list is
        // required.
        val packs = intent.getParcelableArrayListExtra<StickerPack>("sticker_pack_list")!!
        title = intent.getStringExtra("category")
        val list = ListView(this)
        // Names are mapped in pack order, so a list position indexes packs directly, as the click
        // handler relies on.
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, packs.map { it.name })
        list.setOnItemClickListener { _, _, position, _ ->
            startActivity(
                Intent(this, StickerPackDetailsActivity::class.java)
                    .putExtra("sticker_pack", packs[position])
            )
        }
        setContentView(list)
    }
}
