;; Stand-in for the semantic-csv library, which no reachable registry serves. Written from this
;; project's callers (ixravan.util.csv), with only the members they call; CSV parsing and writing
;; are handed to clojure.data.csv.
(ns semantic-csv.core
  (:require [clojure.data.csv :as csv]
            [clojure.java.io :as io]
            [clojure.string :as str]))

(defn slurp-csv
  "Reads the CSV `file` eagerly. With `:mappify` (default true) the header row gives keyword keys
  and the rows come as maps, else as vectors with the header. `:remove-comments` (default true)
  drops the lines that start with #."
  [file & {:keys [mappify remove-comments] :or {mappify true remove-comments true}}]
  (with-open [reader (io/reader file)]
    (let [rows (cond->> (csv/read-csv reader)
                 remove-comments (remove #(str/starts-with? (first %) "#")))]
      (if mappify
        (let [header (map keyword (first rows))]
          (mapv #(zipmap header %) (rest rows)))
        (vec rows)))))

(defn vectorize
  "Turns maps into a header vector of key names followed by value vectors."
  [rows]
  (let [header (keys (first rows))]
    (cons (mapv name header)
          (map #(mapv % header) rows))))

(defn spit-csv
  "Writes `rows`, maps or vectors, to `file` as CSV."
  [file rows]
  (with-open [writer (io/writer file)]
    (csv/write-csv writer (if (map? (first rows)) (vectorize rows) rows))))

;; Takes only a map of columns to functions and no options, whereas semantic-csv's cast-with also
;; accepts one function for every column and an options map.
(defn cast-with
  "Casts the columns named by the keys of `cast-fns` with their functions."
  [cast-fns rows]
  (map (fn [row]
         (reduce-kv (fn [row k cast] (if (contains? row k) (update row k cast) row)) row cast-fns))
       rows))

(defn- cast-string [parse x]
  (if (string? x)
    (let [s (str/trim x)]
      (when-not (str/blank? s) (parse s)))
    x))

(defn ->int [x] (cast-string #(Integer/parseInt %) x))
(defn ->double [x] (cast-string #(Double/parseDouble %) x))
(defn ->float [x] (cast-string #(Float/parseFloat %) x))
(defn ->boolean [x] (cast-string #(.equalsIgnoreCase "true" ^String %) x))
