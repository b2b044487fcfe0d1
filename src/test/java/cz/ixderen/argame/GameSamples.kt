package cz.ixderen.argame

import cz.ixderen.argame.data.Data
import cz.ixderen.argame.data.api.GameApiRepo
import cz.ixderen.argame.data.model.response.GameConfigurationData
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import stubs.gameserver.GameServer

/** The sample game as the game server stand-in serves it. */
fun sampleGame(repo: GameApiRepo): GameConfigurationData =
    runBlocking { (repo.loadGameData(GameServer.SAMPLE_GAME_ID).last() as Data.Success).data as GameConfigurationData }
