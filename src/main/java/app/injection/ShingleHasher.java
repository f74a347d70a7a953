/*
 * Turns a list of text lines into a Base64 string of hashed word shingles. Lines are lower-cased
 * and tokenized. Each row of six or more tokens is hashed as overlapping six-token windows with a
 * rolling hash, and a shorter row is hashed as a single window. Candidate windows go into a
 * priority queue through ShingleHashing.offer with maxResults as the limit. The text of each
 * queued entry is then digested, and the digests are written to a Base64 stream.
 */
package app.injection;

import android.util.Base64OutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.PriorityQueue;

public final class ShingleHasher {
	/**
	 * A single digester is shared by all calls on this instance.
	 */
	public final HashDigester digestState = new HashDigester();
	public final int maxResults;

	public ShingleHasher(int maxResults) {
		this.maxResults = maxResults;
	}

	public final String hashLowercaseLines(ArrayList lines) {
		StringBuilder builder = new StringBuilder();
		int size = lines.size();

		for (int i = 0; i < size; ++i) {
			// Locale.US keeps lower-casing independent of the device locale.
			builder.append(((String) lines.get(i)).toLowerCase(Locale.US));
			builder.append('\n');
		}

		// Splitting again also breaks up lines that contain newlines. String.split drops trailing
		// empty strings, so a list of only empty lines gives zero rows.
		String[] rows = builder.toString().split("\n");
		if (rows.length == 0) {
			return "";
		} else {
			Base64HashWriter writer = new Base64HashWriter();
			PriorityQueue queue = new PriorityQueue<>(this.maxResults, new HashEntryComparator());

			for (int row = 0; row < rows.length; ++row) {
				String[] tokens = TextTokens.tokenize(rows[row], false);
				// Rows with no tokens add nothing to the queue.
				if (tokens.length == 0) {
					continue;
				}

				int limit = this.maxResults;
				int length = tokens.length;
				if (length >= 6) {
					long hash = ShingleHashing.hashTokens(tokens, 6);
					// The first window covers tokens 0 to 5 and is hashed in full.
					ShingleHashing.offer(limit, hash, ShingleHashing.joinTokens(tokens, 0, 6), 6, queue);
					long power = ShingleHashing.power(5, 16785407L);

					// Rolling hash: remove the leading token of the previous window and append the next one.
					for (int start = 1; start < tokens.length - 5; ++start) {
						// Subtracts the leading token's term times power, reduced modulo
						// 1073807359. The modulus is added first so the difference stays
						// non-negative. The result is then multiplied by 16785407.
						long rolled = (hash + 1073807359L
								- (TextTokens.hash(tokens[start - 1]) + 2147483647L) % 1073807359L * power % 1073807359L) % 1073807359L
								* 16785407L % 1073807359L;
						// Adds the new trailing token's term, reduced in the same way as the term
						// that was removed.
						hash = ((TextTokens.hash(tokens[start + 5]) + 2147483647L) % 1073807359L + rolled) % 1073807359L;
						ShingleHashing.offer(limit, hash, ShingleHashing.joinTokens(tokens, start, 6), tokens.length, queue);
					}
				} else {
					ShingleHashing.offer(limit, ShingleHashing.hashTokens(tokens, length), ShingleHashing.joinTokens(tokens, 0, length), length, queue);
				}
			}

			// A PriorityQueue iterator visits entries in no particular order, so digests are
			// written in heap order, not sorted order.
			for (HashEntry entry : (PriorityQueue<HashEntry>) queue) {
				try {
					byte[] digest = this.digestState.digest(entry.text);
					((Base64OutputStream) writer.outputStream).write(digest);
				} catch (IOException e) {
					AdLogger.zzh("Error while writing hash to byteStream", e);
					// On a write failure the loop stops, and whatever was written so far is still
					// returned.
					break;
				}
			}

			return writer.toString();
		}
	}
}
