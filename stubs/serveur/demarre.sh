#!/bin/sh
# Stand-in for the vendor's activation and questions server: starts a private MariaDB on
# 127.0.0.1:3306, with its own data folder, and loads schema.sql. A second run finds the server
# answering and only loads the schema again, which changes nothing.
set -e
ICI=$(cd "$(dirname "$0")" && pwd)
DONNEES=${FENMEREN_SERVEUR_DONNEES:-${TMPDIR:-/tmp}/fenmeren-serveur}
SOCKET=$DONNEES/mariadb.sock
UTILISATEUR=$(id -un)

if ! mariadb-admin --no-defaults --socket="$SOCKET" -uroot ping >/dev/null 2>&1; then
  if [ ! -d "$DONNEES/mysql" ]; then
    mkdir -p "$DONNEES"
    mariadb-install-db --no-defaults --user="$UTILISATEUR" --datadir="$DONNEES" \
      --auth-root-authentication-method=normal >"$DONNEES/installation.log" 2>&1
  fi
  mariadbd --no-defaults --user="$UTILISATEUR" --datadir="$DONNEES" --socket="$SOCKET" \
    --bind-address=127.0.0.1 --port=3306 --pid-file="$DONNEES/mariadb.pid" \
    --log-error="$DONNEES/erreurs.log" >/dev/null 2>&1 &
  n=0
  until mariadb-admin --no-defaults --socket="$SOCKET" -uroot ping >/dev/null 2>&1; do
    n=$((n + 1))
    if [ $n -gt 60 ]; then
      echo "Le serveur MariaDB ne répond pas, voir $DONNEES/erreurs.log" >&2
      exit 1
    fi
    sleep 1
  done
fi
mariadb --no-defaults --socket="$SOCKET" -uroot < "$ICI/schema.sql"
echo "Serveur de remplacement prêt sur 127.0.0.1:3306"
