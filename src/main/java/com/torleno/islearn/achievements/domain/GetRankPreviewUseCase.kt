/*
 * Turns each leaderboard group emitted by the repository into a three-entry preview around the
 * user. Entries are first reduced to one per rank, then the user's first entry is found and a
 * window around it is chosen.
 */
package com.torleno.islearn.achievements.domain

import com.torleno.islearn.achievements.repository.IRanksRepository

import io.reactivex.Observable

class GetRankPreviewUseCase(
    private val repository: IRanksRepository
) : IGetRankPreviewUseCase {

    override fun invoke(): Observable<RankPreview> {
        return repository
            .getRanksObservable(0)
            .map { ranks ->
                // Keep one entry per rank value, but always keep entries with the user's rank
                val ranksSet = LinkedHashSet<Int>()
                val users = ranks.ranks
                    .filter {
                        // Checked before adding, so the first entry for each rank passes and later
                        // ties are dropped unless they share the user's rank.
                        val added = ranksSet.contains(it.rank)
                        ranksSet.add(it.rank)
                        return@filter it.rank == ranks.userRank || !added
                    }

                // E.g. ranks 1,1,2,3,3 with user rank 3 filter to 1,2,3,3; index 2 is neither
                // first nor last, so the preview is 2,3,3 with the user at index 1.
                val currentPos = users.indexOfFirst { it.rank == ranks.userRank }
                if (currentPos == NOT_FOUND) RankPreview.empty()
                else when (currentPos) {
                    FIRST -> RankPreview.first(users.take(PREVIEW_USERS_COUNT))
                    users.lastIndex -> RankPreview.last(users.takeLast(PREVIEW_USERS_COUNT))
                    else ->
                        RankPreview(users.subList(currentPos - 1, currentPos + 2), MIDDLE)
                }
            }
    }


    companion object {
        private const val FIRST = 0
        private const val MIDDLE = 1
        private const val PREVIEW_USERS_COUNT = 3
        private const val NOT_FOUND = -1
    }
}
